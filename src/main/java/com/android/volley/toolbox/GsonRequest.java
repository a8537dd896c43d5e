package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A request whose response body is parsed with Gson into an object of the given class.
 */
public class GsonRequest<T> extends Request<T> {
    private final Class<T> mClazz;
    private final Map<String, String> mParams;
    private final String mRequestBody;
    private final Response.Listener<T> mListener;
    private final CancelListener mCancelListener;
    private String mDateFormat;

    /**
     * Called by RequestManager.cancelAll for a request it cancelled.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * The params are Volley's request params, which it sends form-encoded as the body of a POST.
     */
    public GsonRequest(int method, String url, Map<String, String> params, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       CancelListener cancelListener) {
        this(method, url, params, null, clazz, listener, errorListener, cancelListener);
    }

    /**
     * The body is sent as given, encoded in UTF-8.
     */
    public GsonRequest(int method, String url, String requestBody, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       CancelListener cancelListener) {
        this(method, url, null, requestBody, clazz, listener, errorListener, cancelListener);
    }

    private GsonRequest(int method, String url, Map<String, String> params, String requestBody,
                        Class<T> clazz, Response.Listener<T> listener,
                        Response.ErrorListener errorListener, CancelListener cancelListener) {
        super(method, url, errorListener);
        mParams = params;
        mRequestBody = requestBody;
        mClazz = clazz;
        mListener = listener;
        mCancelListener = cancelListener;
    }

    /**
     * Date pattern Gson uses for Date fields, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public void setDateFormat(String dateFormat) {
        mDateFormat = dateFormat;
    }

    public CancelListener getCancelListener() {
        return mCancelListener;
    }

    /**
     * Same as Request.getHeaders, but without the checked AuthFailureError, so subclasses can call
     * super.getHeaders() directly.
     */
    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (mRequestBody == null) {
            return super.getBody();
        }
        try {
            return mRequestBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // A null date format leaves Gson's default date handling.
            T result = new GsonBuilder().setDateFormat(mDateFormat).create().fromJson(json, mClazz);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
