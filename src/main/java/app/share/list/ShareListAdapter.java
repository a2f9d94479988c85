/*
 * Binds ShareItem entries to share_list_item rows. Each row shows either a third-party app's icon
 * and label or one of the built-in SMS, email or more options. A row is reused when Android passes
 * a convertView and inflated otherwise. Each returned row is tagged with its item's type when the
 * item has one.
 */
package app.share.list;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.share.ShareItem;

import java.util.List;

public class ShareListAdapter extends ArrayAdapter<ShareItem> {
    public Activity activity;

    public ShareListAdapter(Activity activity, List<ShareItem> activities) {
        super(activity, R.layout.share_list_item, activities);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;

        if (listItemView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // attachToRoot is false because the list adds the row itself, and attaching a view to
            // an AdapterView throws.
            listItemView = inflater.inflate(R.layout.share_list_item, parent, false);
        }

        if (listItemView == null) {
            return listItemView;
        }

        ImageView activityIconView = (ImageView) listItemView.findViewById(R.id.shareListItemActivityIcon);
        TextView activityNameTextView = (TextView) listItemView.findViewById(R.id.shareListItemActivityName);

        ShareItem listItem = getItem(position);

        // A non-null resolveInfo marks an external target, and its icon and label are loaded from
        // the PackageManager on every bind.
        if (listItem.resolveInfo != null) {
            // share through 3rd party app
            PackageManager mgr = activity.getPackageManager();
            activityIconView.setImageDrawable(listItem.resolveInfo.loadIcon(mgr));
            activityNameTextView.setText(listItem.resolveInfo.loadLabel(mgr));
        } else {
            // share through internal app
            switch (listItem.type.ordinal()) {
                case 2:
                    activityIconView.setImageResource(R.drawable.share_popup_icon_message_unfocused);
                    activityNameTextView.setText(R.string.shareSMS);
                    break;
                case 3:
                    activityIconView.setImageResource(R.drawable.share_popup_icon_mail_unfocused);
                    activityNameTextView.setText(R.string.shareEmail);
                    break;
                case 4:
                    activityIconView.setImageResource(R.drawable.share_popup_icon_more_unfocused);
                    activityNameTextView.setText(R.string.shareMore);
                    break;
            }
        }

        // The tag is only replaced for a non-null type, so a recycled row keeps its old tag
        // otherwise.
        if (listItem.type != null) {
            listItemView.setTag(listItem.type);
        }

        return listItemView;
    }
}
