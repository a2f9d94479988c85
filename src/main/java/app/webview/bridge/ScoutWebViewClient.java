/*
 * Keeps a web container's progress bar in step with page loading and handles load and certificate
 * failures. Starting a page shows the bar, and finishing it hides the bar. A load error hides both
 * the bar and the web view and shows a network error toast. A certificate error holds the load
 * until the user answers a dialog.
 */
package app.webview.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.log.Level;
import app.util.AppUtils;
import app.webbridge.TnWebViewClient;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.widget.HtmlSdkWebViewContainer;

public class ScoutWebViewClient extends TnWebViewClient
{
    /**
     * Used for the error toast, its string resources and the certificate dialog, so it must be an
     * activity that can still show a dialog.
     */
    public Activity activity;
    public HtmlSdkWebViewContainer webContainer;

    public ScoutWebViewClient(HtmlSdkWebViewContainer webViewContainer, Activity activity)
    {
        // The base client gets the container's web view, so the container must already have one
        // when this client is created.
        super(webViewContainer.getWebView());
        this.webContainer = webViewContainer;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // Only a bar that is VISIBLE is hidden. An INVISIBLE bar is left alone here and in
        // onPageStarted, which only reveals a bar that is GONE.
        if (webContainer.getProgressBar() != null && webContainer.getProgressBar().getVisibility() == View.VISIBLE)
        {
            webContainer.getProgressBar().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        if (webContainer.getProgressBar() != null && webContainer.getProgressBar().getVisibility() == View.GONE)
        {
            webContainer.getProgressBar().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AppUtils.logErrorEvent(Level.warn, getClass(), ">> ScoutWebViewClient onReceivedError errorCode=" + errorCode + "," + failingUrl);
        if (webContainer.getProgressBar() != null && webContainer.getProgressBar().getVisibility() == View.VISIBLE)
        {
            webContainer.getProgressBar().setVisibility(View.GONE);
        }
        // The web view is set to GONE here, and nothing in this class makes it visible again, so
        // after an error it stays hidden even if a later page starts.
        if (webContainer.getWebView() != null && webContainer.getWebView().getVisibility() == View.VISIBLE)
        {
            webContainer.getWebView().setVisibility(View.GONE);
        }
        AppUtils.showToast(activity, activity.getString(R.string.commonWebNetworkError));
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
    {
        // The log line is written even when the error object is null.
        AppUtils.logErrorEvent(Level.warn, getClass(), ">> ScoutWebViewClient onReceivedSslError error=" + (error == null ? "SslError is null" : error.toString()));
        // The user decides whether to continue loading despite the certificate problem.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.notificationErrorSslCertInvalid);
        builder.setPositiveButton(activity.getString(R.string.commonContinue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // proceed resumes the held load despite the certificate problem, and cancel below
                // stops it. handler is final so both listeners can use it.
                handler.proceed();
            }
        });
        builder.setNegativeButton(activity.getString(R.string.commonCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
