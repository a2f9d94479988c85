/*
 * Builds the street and city inputs for the onebox address search and sends what the user types or
 * focuses into a shared SuggestionQueue. Each view creation stops any earlier queue and makes a
 * new one, which both fields' text watchers and focus listeners post to with their field id and
 * current text. The focused field's id is also written into the host activity's intent, so the
 * host must be a OneboxActivity or the casts fail.
 */
package app.onebox.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.config4.SuggestionQueue;
import app.dialog.request.BasePresenter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.module.onebox.OneboxActivity;

public class OneboxAddressFragment extends BaseFragment {
	/**
	 * Replaced on every onCreateView and stopped in onDestroy; null until the first view is made.
	 */
	public SuggestionQueue suggestionController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment can outlive its view, so a second view creation stops the old queue before
		// replacing it instead of leaving it running.
		if (suggestionController != null)
			suggestionController.stop();
		suggestionController = new SuggestionQueue(150, (OneboxActivity)getActivity());
		
		View view = inflater.inflate(R.layout.onebox0address, container, false);
		
		EditText street = (EditText)view.findViewById(R.id.oneboxStreetTextView);
		street.setOnEditorActionListener(((OneboxActivity)getActivity()).new EditorActionListener());
		
		street.addTextChangedListener(new OneboxTextWatcher((OneboxActivity)getActivity(), R.id.oneboxStreetTextView, suggestionController));
		street.setOnFocusChangeListener(new FocusListener());
		
		EditText city = (EditText)view.findViewById(R.id.oneboxCityTextView);
		city.setOnEditorActionListener(((OneboxActivity)getActivity()).new EditorActionListener());
		city.setOnFocusChangeListener(new FocusListener());
		city.addTextChangedListener(new OneboxTextWatcher((OneboxActivity)getActivity(), R.id.oneboxCityTextView, suggestionController));
		
		return view;
	}

	@Override
	public void onReport(String reportStr) {
	}

	@Override
	public boolean onValidate(String validateStr) {
		// Returns false whatever string is passed.
		return false;
	}

	@Override
	public BasePresenter createTracker() {
		return null;
	}
	
	@Override
	public void onViewClicked(View pclickedView) {
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Null when onCreateView never ran: online the fragment is detached before its view is made.
		if (suggestionController != null)
			suggestionController.stop();
	}
	
	/**
	 * Publishes a suggestion search for the input fields when they field gets focus. 
	 */
	public class FocusListener implements View.OnFocusChangeListener {
		
		/**
		 * Triggers a search of type suggestion used to populate the search results' list.
		 */
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Losing focus does nothing; only gaining it records the field and asks for
			// suggestions for its current text, an empty string if it has none.
			if(hasFocus) {
				getActivity().getIntent().putExtra(OneboxActivity.ExtraKey.editingTextField.name(), v.getId());
				
				CharSequence input = ((TextView)v).getText();
				String searchTerm = ((input != null)?input.toString():"");
				
				//propagate.
				suggestionController.post(v.getId(), searchTerm);
			}
		}
	}
}
