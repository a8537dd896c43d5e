/*
 * Wraps a Volley request queue and image loader, and sends GET and POST requests whose responses
 * GsonRequest parses into a class the caller gives. Each send method builds a request from the
 * headers, date format and retry settings held in this object, tags it, hands it to the caller's
 * RequestListener and then queues it. Responses pass through an optional RetListener, and errors
 * through an optional TimeoutListener, before they reach the RequestListener. Cancelling by tag
 * reports back through that same listener. init must run before any send or getter; getInstance
 * and newInstance both call it.
 */
package com.android.volley.http;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BitmapLruCache;
import com.android.volley.toolbox.GsonRequest;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.app.obvarix.tianwanframe.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles Volley requests
 */
public class RequestManager {
    private static final String CHARSET_UTF_8 = "UTF-8";
    private static volatile RequestManager mInstance = null;
    /**
     * Error codes passed to RequestListener.onError: -3 when Volley reports a ParseError, and -1
     * for every other failure, including HTTP error statuses and timeouts that no TimeoutListener
     * consumed.
     */
    public static final int RET_CODE_NETWORK_ERROR = -1;
    public static final int RET_CODE_PARSE_ERROR = -3;
    /**
     * Given to DefaultRetryPolicy as the number of retries after the first try, so by default a
     * request is attempted at most twice.
     */
    private static final int RETRY_TIMES = 1;
    /**
     * Initial timeout in milliseconds for DefaultRetryPolicy. With Volley's default backoff
     * multiplier of 1, the retry gets 10000 + 10000 × 1 = 20000 ms.
     */
    private static final int TIMEOUT_COUNT = 10000;

    private Context mContext = null;

    /**
     * Optional date pattern forwarded to each GsonRequest; while it is null, GsonRequest keeps its
     * own handling.
     */
    private String mDateFormat;
    private ImageLoader mImageLoader = null;
    /**
     * Shared by every request's getHeaders override; while it is null, each request falls back to
     * its default headers.
     */
    Map<String, String> mHttpHeader = null;
    private RequestQueue mRequestQueue = null;
    /**
     * These copies of the defaults are changed by the setters and read when each request is built,
     * so a change affects only requests built afterwards.
     */
    private int mRetryTimes = RETRY_TIMES;
    private int mTimeoutCount = TIMEOUT_COUNT;

    private RequestManager() {
    }

    /**
     * get Singleton instance of RequestManager
     *
     * @param context application context
     * @return RequestManager instance
     */
    public static RequestManager getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance
        // whatever context they pass. The field is volatile, so the unsynchronized first check
        // never sees a half-set reference.
        if (mInstance == null) {
            synchronized (RequestManager.class) {
                if (mInstance == null) {
                    // Published only once its queue is set up, so no other thread sees it half made.
                    RequestManager manager = new RequestManager();
                    manager.init(context);
                    mInstance = manager;
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates a new instance of RequestManager
     *
     * @param context application context
     * @return new RequestManager instance
     */
    public static RequestManager newInstance(Context context) {
        // Builds a separate manager with its own queue and image loader, sharing no state with the
        // singleton.
        RequestManager instance = new RequestManager();
        instance.init(context);

        return instance;
    }

    public RequestManager addHttpHeader(Map<String, String> header) {
        // Replaces rather than merges: each call drops the headers from earlier calls and stores a
        // new copy, so later edits to the caller's map do not reach requests. Returns this for
        // chaining.
        mHttpHeader = new HashMap<>();
        mHttpHeader.putAll(header);

        return this;
    }

    /**
     * Does nothing for a null tag, or while no queue exists. Tags are compared by identity, so an
     * equal but distinct object cancels nothing.
     */
    public void cancelAll(final Object tag) {
        if (mRequestQueue != null) {
            final List<Request<?>> cancelledRequests = new ArrayList<>();
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // The jar's cancelAll returns nothing, so the matches are collected here.
                    return tag != null && request.getTag() == tag && cancelledRequests.add(request);
                }
            });
            // Listeners are told only after Volley has marked the requests cancelled. In the send
            // methods here, a GsonRequest's cancel listener forwards to RequestListener.onCancel.
            for (Request<?> request : cancelledRequests) {
                if ((request instanceof GsonRequest)) {
                    ((GsonRequest<?>) request).getCancelListener().onCancel();
                }
            }
        }
    }

    /**
     * get image loader
     *
     * @return ImageLoader
     */
    public ImageLoader getImageLoader() {
        // Throws instead of returning null, so a missing init shows up at the call site.
        if (mImageLoader == null) {
            throw new IllegalStateException("ImageLoader not initialized");
        }
        return mImageLoader;
    }

    /**
     * get request queue
     *
     * @return RequestQueue
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return mRequestQueue;
    }

    /**
     * Sends a GET without a tag, so cancelAll can never reach it.
     */
    public <T> void gsonGet(Class<T> clazz, final String uri, Map<String, String> params,
                            final RequestListener<T> listener, final RetListener retListener,
                            final TimeoutListener timeoutListener) {
        gsonGet(null, clazz, uri, params, listener, retListener, timeoutListener);
    }

    /**
     * send Google GSON Request
     *
     * @param <T> class template T
     * @param tag request tag
     * @param clazz class
     * @param uri URI
     * @param params params
     * @param listener listener
     * @param retListener ret listener
     * @param timeoutListener timeout listener
     */
    public <T> void gsonGet(Object tag, Class<T> clazz, final String uri, final Map<String, String> params,
                            final RequestListener<T> listener, final RetListener retListener,
                            final TimeoutListener timeoutListener) {
        // The request listener is required because every outcome path calls it; the ret and
        // timeout listeners may be null.
        if (listener == null) {
            throw new IllegalArgumentException("Request listener is null");
        }

        GsonRequest<T> request = new GsonRequest<T>(Request.Method.GET, uri, params, clazz,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        // A RetListener that returns true consumes the parsed response and
                        // onSuccess is skipped. The uri and params are handed back so that one
                        // listener can tell requests apart.
                        if ((retListener == null) || (!retListener.handleRet(response))) {
                            listener.onSuccess(response, uri, params);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A TimeoutListener sees only TimeoutError, and only a true return stops
                        // onError; any other error, or a false return, falls through.
                        if ((timeoutListener != null) && (error instanceof TimeoutError)
                                && (timeoutListener.handleTimeout())) {
                            return;
                        }
                        String errorMsg;
                        if (error.getMessage() != null) {
                            errorMsg = error.getMessage();
                        } else {
                            // Without a message, the HTTP status is appended when a response
                            // exists, e.g. 404 gives "Server Response Error (404)". If
                            // networkResponse is null, the exception is swallowed and the bare
                            // text is kept.
                            errorMsg = "Server Response Error";
                            try {
                                errorMsg += " (" + error.networkResponse.statusCode + ")";
                            } catch (Exception e) {
                            }
                        }

                        if (error instanceof ParseError) {
                            listener.onError(errorMsg, RET_CODE_PARSE_ERROR);
                        } else {
                            listener.onError(errorMsg, RET_CODE_NETWORK_ERROR);
                        }
                    }
                }, new GsonRequest.CancelListener() {
                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                }){
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for headers when it performs the request, so the map current at that
                // moment is sent. It replaces the request's default headers rather than extending
                // them.
                if (mHttpHeader != null) {
                    return mHttpHeader;
                } else {
                    return super.getHeaders();
                }
            }
        };
        if (mDateFormat != null) {
            request.setDateFormat(mDateFormat);
        }
        // Timeout and retry count are the setters' values at the moment this request is built.
        request.setRetryPolicy(new DefaultRetryPolicy(mTimeoutCount, mRetryTimes, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (tag != null) {
            request.setTag(tag);
        }

        // setRequest comes before add so the listener already holds its request when any callback
        // runs. onRequest fires only after the request is queued.
        listener.setRequest(request);
        mRequestQueue.add(request);
        listener.onRequest();
    }

    /**
     * POST with a raw string body and no tag.
     */
    public <T> void gsonPost(Class<T> clazz, final String uri, String reqBody,
                             final RequestListener<T> listener, final RetListener retListener,
                             final TimeoutListener timeoutListener) {
        gsonPost(null, clazz, uri, reqBody, listener, retListener, timeoutListener);
    }

    /**
     * Untagged map POST with no ret or timeout listener.
     */
    public <T> void gsonPost(Class<T> clazz, String uri, Map<String, String> params, RequestListener<T> listener) {
        gsonPost(clazz, uri, params, listener, null, null);
    }

    /**
     * send Google GSON Request
     *
     * @param <T> class template T
     * @param clazz class
     * @param uri URI
     * @param params params
     * @param listener listener
     * @param retListener ret listener
     * @param timeoutListener timeout listener
     */
    public <T> void gsonPost(Class<T> clazz, final String uri, final Map<String, String> params,
                             final RequestListener<T> listener, final RetListener retListener,
                             final TimeoutListener timeoutListener) {
        gsonPost(null, clazz, uri, params, listener, retListener, timeoutListener);
    }

    /**
     * send Google GSON Request
     *
     * @param tag request tag
     * @param clazz class
     * @param uri URI
     * @param reqBody request body
     * @param listener listener
     * @param retListener ret listener
     * @param timeoutListener timeout listener
     */
    public <T> void gsonPost(Object tag, Class<T> clazz, final String uri, final String reqBody,
                             final RequestListener<T> listener, final RetListener retListener,
                             final TimeoutListener timeoutListener) {
        if (listener == null) {
            throw new IllegalArgumentException("Request listener is null");
        }
        DebugLog.logDebug("gsonPost, url = " + uri);
        DebugLog.logDebug("gsonPost, request body = " + reqBody);

        GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, uri, reqBody, clazz,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        if ((retListener == null) || !retListener.handleRet(response)) {
                            // The raw body is handed back under the key requestBody, so onSuccess
                            // keeps the same signature as the map-based calls.
                            Map<String, String> params = new HashMap<>();
                            params.put("requestBody", reqBody);
                            listener.onSuccess(response, uri, params);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if ((timeoutListener != null) && (error instanceof TimeoutError)
                                && (timeoutListener.handleTimeout())) {
                            return;
                        }
                        String errorMsg;
                        if (error.getMessage() != null) {
                            errorMsg = error.getMessage();
                        } else {
                            errorMsg = "Server Response Error";
                            try {
                                errorMsg += " (" + error.networkResponse.statusCode + ")";
                            } catch (Exception e) {
                            }
                        }

                        if (error instanceof ParseError) {
                            listener.onError(errorMsg, RET_CODE_PARSE_ERROR);
                        } else {
                            listener.onError(errorMsg, RET_CODE_NETWORK_ERROR);
                        }
                    }
                }, new GsonRequest.CancelListener() {
                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                if (mHttpHeader != null) {
                    return mHttpHeader;
                } else {
                    return super.getHeaders();
                }
            }
        };

        if (mDateFormat != null) {
            request.setDateFormat(mDateFormat);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(mTimeoutCount, mRetryTimes, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (tag != null) {
            request.setTag(tag);
        }

        listener.setRequest(request);
        mRequestQueue.add(request);
        listener.onRequest();
    }

    /**
     * Tagged map POST with no ret or timeout listener.
     */
    public <T> void gsonPost(Object tag, Class<T> clazz, String uri, Map<String, String> params, RequestListener<T> listener) {
        gsonPost(tag, clazz, uri, params, listener, null, null);
    }

    /**
     * send Google GSON Request
     *
     * @param <T> class template T
     * @param tag request tag
     * @param clazz class
     * @param uri URI
     * @param params params
     * @param listener listener
     * @param retListener ret listener
     * @param timeoutListener timeout listener
     */
    public <T> void gsonPost(Object tag, Class<T> clazz, final String uri, final Map<String, String> params,
                             final RequestListener<T> listener, final RetListener retListener,
                             final TimeoutListener timeoutListener) {
        if (listener == null) {
            throw new IllegalArgumentException("Request listener is null");
        }

        DebugLog.logDebug("gsonPost, url = " + uri);
        // Only the log uses this JSON form; GsonRequest receives the map itself and does its own
        // encoding.
        DebugLog.logDebug("mRequestBody: " + new JSONObject(params).toString());

        GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, uri, params, clazz,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        if ((retListener == null) || !retListener.handleRet(response)) {
                            listener.onSuccess(response, uri, params);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if ((timeoutListener != null) && (error instanceof TimeoutError)
                                && (timeoutListener.handleTimeout())) {
                            return;
                        }
                        String errorMsg;
                        if (error.getMessage() != null) {
                            errorMsg = error.getMessage();
                        } else {
                            errorMsg = "Server Response Error";
                            try {
                                errorMsg += " (" + error.networkResponse.statusCode + ")";
                            } catch (Exception e) {
                            }
                        }

                        if (error instanceof ParseError) {
                            listener.onError(errorMsg, RET_CODE_PARSE_ERROR);
                        } else {
                            listener.onError(errorMsg, RET_CODE_NETWORK_ERROR);
                        }
                    }
                }, new GsonRequest.CancelListener() {
                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                if (mHttpHeader != null) {
                    return mHttpHeader;
                } else {
                    return super.getHeaders();
                }
            }
        };

        if (mDateFormat != null) {
            request.setDateFormat(mDateFormat);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(mTimeoutCount, mRetryTimes, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (tag != null) {
            request.setTag(tag);
        }

        listener.setRequest(request);
        mRequestQueue.add(request);
        listener.onRequest();
    }


    /**
     * initialize the request manager
     *
     * @param context application context
     */
    public void init(Context context) {
        // Calling init again replaces both the queue and the image loader. Requests still in the
        // old queue stay there, and cancelAll no longer reaches them.
        mRequestQueue = Volley.newRequestQueue(context);
        mContext = context;

        // Multiplication runs before division: a memory class of 64 gives 1024 × 1024 × 64 / 8 =
        // 8388608 bytes, one eighth of the memory class.
        int cacheSize = 1024 * 1024 * ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() / 8;
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(
                cacheSize));
    }

    /**
     * Unlike the other setters it does not return this; it affects only requests built afterwards.
     */
    public void setDateFormat(String dateFormat) {
        this.mDateFormat = dateFormat;
    }

    /**
     * Counts retries after the first attempt, not total attempts; 0 means a single try.
     */
    public RequestManager setRetryTime(int times) {
        mRetryTimes = times;
        return this;
    }

    /**
     * Initial timeout in milliseconds for requests built afterwards; the retry timeout grows from
     * it by the backoff multiplier.
     */
    public RequestManager setTimeoutCount(int timeout) {
        mTimeoutCount = timeout;
        return this;
    }

    /**
     * Callback set driven by each send method: onRequest once the request is queued, then
     * onSuccess or onError from Volley's delivery, or onCancel when cancelAll matches the
     * request's tag.
     */
    public static abstract class RequestListener<T> {
        public static final int ERROR_NO_NET = -2;
        /**
         * Set by setRequest just before queuing; null until then.
         */
        Request<T> request = null;

        public Request<T> getRequst() {
            return this.request;
        }

        /**
         * Empty by default, so subclasses override it only when they need to react to
         * cancellation.
         */
        public void onCancel() {
        }

        public abstract void onError(String errorMsg, int retCode);

        public abstract void onRequest();

        public abstract void onSuccess(T response, String uri, Map<String, String> params);

        public abstract void onTimeout();

        public RequestListener<T> setRequest(Request<T> request) {
            this.request = request;
            return this;
        }
    }

    /**
     * Return true to consume a parsed response and suppress onSuccess.
     */
    public interface RetListener {
        public abstract boolean handleRet(Object response);
    }

    /**
     * Return true to consume a timeout and suppress onError.
     */
    public interface TimeoutListener {
        public abstract boolean handleTimeout();
    }
}
