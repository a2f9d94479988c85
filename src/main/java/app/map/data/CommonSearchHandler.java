/*
 * Bridge request handler that forwards every action whose name starts with "common" to a
 * SearchResultsHandler built for the same activity, and answers any other action with empty
 * feedback.
 */
package app.map.data;

import app.dialog.request.BaseActivity;
import app.dialog.request.SignInFeedback;
import app.search.results.SearchResultsHandler;
import app.webview.bridge.NativeServiceBridge;

import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;

public class CommonSearchHandler extends NativeServiceBridge{
  
  public CommonSearchHandler (BaseActivity activity, CommonSearchResult searchResult, int fromPageId)
  { 
    super (activity);
                
    this.commonHandler = new SearchResultsHandler(activity);
  }

  @Override
  public SignInFeedback executeRequest(String action) {

      // A null action throws NullPointerException here.
      if (action.startsWith("common")){            
          return this.commonHandler.handleAction(action);                    
      }
      return  new SignInFeedback();   
  }
    
  public SearchResultsHandler commonHandler;
}
