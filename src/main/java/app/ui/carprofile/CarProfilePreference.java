/*
 * Preference row that loads a car model's icon from assets and shows the model's title. Three
 * flags are changed through setters that call notifyChanged. onCreateView reads those flags to
 * choose between a radio marker and a download marker.
 */
package app.ui.carprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config3.MapEngineConfig;
import app.config4.AssetReader;
import app.context.ContextFactory;

import com.fenvovel.app.android.uscc.R;

/**
 * Preference row for a car model: shows its title and icon, and either a
 * selection radio or a download indicator.
 */
public class CarProfilePreference extends Preference {

	/**
	 * radioView and downloadView are reassigned on every onCreateView, so they refer to the most
	 * recently built row view.
	 */
	public ImageView radioView;
	public boolean selected;
	public boolean pending;
	public ImageView downloadView;
	public boolean downloadSelected;
	public boolean showRadio;
	public MapEngineConfig.ModelInfo model;
	
	public CarProfilePreference(Context context, MapEngineConfig.ModelInfo model,boolean showRadio) {
		super(context);
		setTitle(model.title);
		// The icon is read from the app's assets under the mapengine model icons folder, using the
		// application held in app state.
		Bitmap icon = AssetReader.readBitmap(ContextFactory.instance.getAppState().application,
				"lib/mapengine/models/icons/" + model.icon);
		Drawable drawable = new BitmapDrawable(icon); 
		setIcon(drawable);
		this.model = model;
		this.showRadio = showRadio;
		
		setLayoutResource(R.layout.profile0carpreference);
	}
    public void setDownloadSelected(boolean select){
        this.downloadSelected = select;
        this.notifyChanged();
    }
	public void setSelected(boolean selected) {
		this.selected = selected;
		notifyChanged();
	}

	public void setPending(boolean pending) {
		this.pending = pending;
		notifyChanged();
	}
	
	@Override
	public View onCreateView(ViewGroup parent) {
		 View view = super.onCreateView(parent);    
		 TextView textView = (TextView)view.findViewById(R.id.profile0CarPreferenceTextView);
		 textView.setText(getTitle());
		 ImageView imageView = (ImageView)view.findViewById(R.id.profile0CarPreferenceImageView);
		 radioView = (ImageView)view.findViewById(R.id.profile0CarPreferenceRadioView);
		 downloadView =(ImageView)view.findViewById(R.id.profile0CarDownLoadView);
		  
        // When showRadio is false, neither marker's visibility is set here, so the layout's
        // defaults stay. Otherwise selected takes precedence over pending. Both show the radio,
        // checked only when selected. Only when neither flag is set does the download marker
        // appear, with downloadSelected as its state.
        if(showRadio){
            if (selected) {
                radioView.setVisibility(View.VISIBLE);
                downloadView.setVisibility(View.GONE);
                radioView.setSelected(selected);
            } else if (pending) {
                radioView.setVisibility(View.VISIBLE);
                downloadView.setVisibility(View.GONE);
                radioView.setSelected(false);
            } else {
                radioView.setVisibility(View.GONE);
                downloadView.setVisibility(View.VISIBLE);
                downloadView.setSelected(downloadSelected);
            }
        }
		// The icon set in the constructor is copied onto the row's image view whenever one is
		// present.
		if (getIcon() != null) {
			imageView.setImageDrawable(getIcon());
		}
		return view;
	}

}
