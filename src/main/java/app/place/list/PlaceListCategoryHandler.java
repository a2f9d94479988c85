/*
 * Presenter for the place list's category screen. It forwards actions beginning with "common" to a
 * SearchResultsHandler made for the same activity and answers any other action with a new
 * SignInFeedback. A null action throws on startsWith.
 */
package app.place.list;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.search.results.SearchResultsHandler;

public class PlaceListCategoryHandler extends BasePresenter
{
    public SearchResultsHandler commonHandler;

    public PlaceListCategoryHandler(BaseActivity activity)
    {
        super(activity);
        
        // The shared handler is tied to the same activity passed to the base presenter.
        this.commonHandler = new SearchResultsHandler(activity);
    }

    @Override
    public SignInFeedback executeRequest(String action)
    {
        // actions prefixed with "common" go to the shared search handler
        if (action.startsWith("common"))
        {
            return commonHandler.handleAction(action);
        }

        // Actions without the prefix are not acted on and get a default feedback object.
        return new SignInFeedback();
    }

}
