package com.norlezo.common.feed.manifest.ads.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlezo.common.display.StandaloneWebActivity;
import com.norlezo.common.feed.manifest.ads.AdResponse;
import com.norlezo.common.model.DeviceInfo;
import com.norlezo.common.network.DataSource;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;

/**
 * Makes an HTTP request for ad content.
 *
 */
public class HttpAdRequest {

    private static String TAG = "HTTPADREQUEST";
    public static final String HTTP_AD_REQUEST_TYPE_ID = "Http Ad Request";

    private Context context;
    private DataSource dataSource;
    private boolean isSuccessful;
    private String queryString;
    private String adHost;
    private String adURL;
    private Map<String, String> parameters = new HashMap<String, String>();
    private String updiStr;
    private String httpUserAgentStr;
    public static final int HTTP_500_FAIL_TYPE = 0;
    public static final int CONTENT_LENGTH_FAIL_TYPE = 1;
    private int failType = CONTENT_LENGTH_FAIL_TYPE;
    private String responseContent;

    /**
     * Constructor.
     *
     * @param dataSource - The data source for the host to poll.
     * @param context    - The calling Context.
     * @param deviceInfo - Device details used for the request.
     */
    public HttpAdRequest(DataSource dataSource, Context context, DeviceInfo deviceInfo) {
        this.dataSource = dataSource;
        this.context = context;
        updiStr = deviceInfo.getUdid();
        httpUserAgentStr = deviceInfo.getHttpUserAgent();
    }

    public String getAdURL() {
        return adURL;
    }

    public String getNetworkType() {
        return HTTP_AD_REQUEST_TYPE_ID;
    }

    public Context getContext() {
        return context;
    }


    public String getResponseContent() {
        return responseContent;
    }

    public String getAdHost() {
        return adHost;
    }

    public void setAdHost(String adHost) {
        this.adHost = adHost;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public void addParameter(String paramName, String paramValue) {
        this.parameters.put(paramName, paramValue);
    }

    /**
     * Creates the query string for the given parameters.
     *
     * @return - A URL encoded query string.
     */
    private String buildQueryString() {
        queryString = "?";
        try {
            String delim = "";

            // Create the prefix for the query (host/path/file
            // ?n=xxx&ec=yyy)
            if (this.parameters != null) {
                // Prepare to iterate the query name/value pairs
                Iterator<Entry<String, String>> qIt = this.parameters.entrySet().iterator();
                while (qIt.hasNext()) {
                    // Get the name value pair
                    Map.Entry<String, String> nameValue = qIt.next();

                    // Pull out the name and value
                    String name = nameValue.getKey();
                    String value = nameValue.getValue();

                    // Append it (with ? or & delimiter, name= and
                    // URL encoded value) to the query
                    if (!this.queryString.equals("?")) {
                        delim = "&";
                    }

                    this.queryString += delim + URLEncoder.encode(name, "UTF-8") + "="
                        + URLEncoder.encode(value, "UTF-8");
                }
            } else {
                this.queryString = "";
            }

        } catch (Exception e) {
            Log.e(TAG, "Issue building query string for ad request: " + e.getMessage());
        }

        return this.queryString;
    }

    public void buildAdURL() {
        this.adURL = this.adHost + buildQueryString();
    }

    /**
     * Retrieves the ad from the host using the given query parameters.
     *
     * @param adHost     - The ad host to poll.
     * @param parameters - The query parameters.
     * @return - True if it was successful and processed, false otherwise.
     */
    public boolean retrieveAd(String adHost, Map<String, String> parameters) {
        this.adHost = adHost;
        this.parameters = parameters;
        return retrieveAd();
    }

    /**
     * Retrieves the ad from the configured ad host and parameters using the
     * data source and evaluates the response.
     */
    public boolean retrieveAd() {
        // Build the ad's URL
        buildAdURL();

        // Issue ad request for data
        AdResponse adResp = this.dataSource.requestAd(adURL);

        // Evaluate the response
        processResponse(adResp);

        return isSuccessful;
    }

    private void processResponse(AdResponse adResp) {
        // Get the response content
        responseContent = adResp.getResponse();

        switch (failType) {
        case HTTP_500_FAIL_TYPE:
            if (adResp.getResponseCode() == 0 || adResp.getResponseCode() == 500
                || StringUtils.isEmpty(responseContent)) {
                setIsSuccessful(false);
            } else {
                setIsSuccessful(true);
            }
            break;

        case CONTENT_LENGTH_FAIL_TYPE:
            if (adResp.getContentLength() <= 0 || adResp.getResponseCode() == 503
                || StringUtils.isEmpty(responseContent)) {
                setIsSuccessful(false);
            } else {
                setIsSuccessful(true);
            }
            break;

        default:
            Log.i(TAG, "failType did not match implemented fail type handlers");
            setIsSuccessful(false);
            break;
        }
    }

    public String getUdidStr() {
        return updiStr;
    }

    public String getHttpUserAgentStr() {
        return httpUserAgentStr;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    private void setIsSuccessful(boolean ok) {
        this.isSuccessful = ok;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }

    public String getAdContent(boolean wrapAdContent) {
        return (wrapAdContent) ? wrapAdContent() : responseContent;
    }

    public View renderAdContent(final Context context, Object responseContent) {
        WebView webViewAd = null;
        if (responseContent != null) {

            // Create a new WebView for each Ad, for the Ad Network to render
            webViewAd = new WebView(context);

            // Configure the WebView
            WebSettings webSettings = webViewAd.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Install a WebViewClient to handle clicks on the Ad
            webViewAd.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.i(TAG, "Linking to: " + url);
                    if (url.startsWith("mailto:")) {
                        // Hand mailto links to an email app
                        String email = url.replaceFirst("mailto:", "").trim();
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("text/plain").putExtra(android.content.Intent.EXTRA_EMAIL,
                            new String[] { email });
                        context.startActivity(emailIntent);
                    } else if (url.startsWith("tel:")) {
                        // Hand tel links to the phone app
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } else if (url.contains("/click2call_lp")) {
                        // Place the phone call to the number in the "n" parameter
                        Log.i(TAG, "click2call to: " + url);
                        String[] params = url.substring(url.indexOf('?') + 1).split("&");
                        Map<String, String> map = new HashMap<String, String>();
                        for (String param : params) {
                            String[] pair = param.split("=");
                            if (pair.length < 2) {
                                continue;
                            }
                            String name = pair[0];
                            String value = pair[1];
                            map.put(name, value);
                        }
                        String number = map.get("n");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + number));
                        context.startActivity(intent);
                    } else {
                        // Open market links in the store app
                        if (url.toLowerCase().startsWith("market:")) {
                            try {
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Start an activity that displays a web browser
                        // and loads the url that was clicked on the ad.
                        Intent activityIntent = new Intent(context, StandaloneWebActivity.class);
                        activityIntent.putExtra("Url", url);
                        context.startActivity(activityIntent);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    view.requestFocus(View.FOCUS_DOWN);
                }
            });

            // The content to render is the HTML passed in
            String html = (String) responseContent;

            // Render the ad content
            webViewAd.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        }

        // Return the WebView in which the AD will be rendered
        return webViewAd;
    }

    private String wrapAdContent() {
        String html = "<html><head><style>* {margin:0;padding:0;}</style></head><body>" + responseContent
            + "</body></html>";
        return html;

    }
}
