package com.selnotix.scanFace.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client of the face recognition cloud service: an access token from the API key and secret, then registering a
 * face into the group and verifying a face against a registered user. Each request is a form POST run on its own
 * thread; the answer comes to the listener on the main thread.
 */
public class APIService {
    private static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    private static final String REG_URL = "https://aip.baidubce.com/rest/2.0/face/v2/faceset/user/add";
    private static final String VERIFY_URL = "https://aip.baidubce.com/rest/2.0/face/v2/verify";
    private static final int TIMEOUT_MS = 15000;

    private static final APIService instance = new APIService();

    private Handler handler;
    private String groupId;
    private volatile AccessToken accessToken;

    public static APIService getInstance() {
        return instance;
    }

    public void init(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** The current token, or null before one was fetched or once it has run out. */
    public String getAccessToken() {
        AccessToken token = accessToken;
        return token == null || token.hasExpired() ? null : token.getAccessToken();
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
            String apiKey, String secretKey) {
        final Params params = new Params();
        params.strings.put("grant_type", "client_credentials");
        params.strings.put("client_id", apiKey == null ? "" : apiKey);
        params.strings.put("client_secret", secretKey == null ? "" : secretKey);
        request(TOKEN_URL, params, listener, new Parser<AccessToken>() {
            @Override
            public AccessToken parse(JSONObject json) throws FaceError {
                if (json.has("error")) {
                    throw new FaceError(FaceError.LOCAL_ERROR, json.optString("error_description", json.optString("error")));
                }
                AccessToken token = new AccessToken(json.optString("access_token"), json.optLong("expires_in"));
                accessToken = token;
                return token;
            }
        });
    }

    /** Registers the face in image as user uid of the group, with userInfo as its description. */
    public void reg(OnResultListener<RegResult> listener, File image, String uid, String userInfo) {
        Params params = new Params();
        params.strings.put("uid", uid);
        params.strings.put("user_info", userInfo);
        params.strings.put("group_id", groupId);
        params.strings.put("action_type", "replace");
        params.files.put("images", image);
        request(REG_URL + "?access_token=" + getAccessToken(), params, listener, new Parser<RegResult>() {
            @Override
            public RegResult parse(JSONObject json) {
                return new RegResult(json.toString());
            }
        });
    }

    /** Compares the face in image with user uid of the group; asks for the image's liveness score too. */
    public void verify(OnResultListener<FaceModel> listener, File image, String uid) {
        Params params = new Params();
        params.strings.put("uid", uid);
        params.strings.put("group_id", groupId);
        params.strings.put("top_num", "1");
        params.strings.put("ext_fields", "faceliveness");
        params.files.put("images", image);
        request(VERIFY_URL + "?access_token=" + getAccessToken(), params, listener, new Parser<FaceModel>() {
            @Override
            public FaceModel parse(JSONObject json) throws FaceError {
                JSONArray scores = json.optJSONArray("result");
                if (scores == null || scores.length() == 0) {
                    throw new FaceError(FaceError.LOCAL_ERROR, "no face matched");
                }
                double liveness = 0;
                JSONObject ext = json.optJSONObject("ext_info");
                if (ext != null) {
                    // "faceliveness" holds one score per image, comma-separated.
                    String value = ext.optString("faceliveness", "0").split(",")[0];
                    try {
                        liveness = Double.parseDouble(value.trim());
                    } catch (NumberFormatException e) {
                        liveness = 0;
                    }
                }
                return new FaceModel(scores.optDouble(0, 0), liveness);
            }
        });
    }

    private interface Parser<T> {
        T parse(JSONObject json) throws FaceError;
    }

    private static class Params implements RequestParams {
        final Map<String, String> strings = new LinkedHashMap<String, String>();
        final Map<String, File> files = new HashMap<String, File>();

        @Override
        public Map<String, String> getStringParams() {
            return strings;
        }

        @Override
        public Map<String, File> getFileParams() {
            return files;
        }
    }

    private <T> void request(final String url, final RequestParams params, final OnResultListener<T> listener,
            final Parser<T> parser) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                FaceError error = null;
                try {
                    JSONObject json = new JSONObject(post(url, params));
                    // The service reports a refused request with error_code and error_msg.
                    if (json.optInt("error_code", 0) != 0) {
                        error = new FaceError(json.optInt("error_code"), json.optString("error_msg"));
                    } else {
                        result = parser.parse(json);
                    }
                } catch (FaceError e) {
                    error = e;
                } catch (IOException | JSONException e) {
                    error = new FaceError(FaceError.NETWORK_ERROR, String.valueOf(e.getMessage()));
                }
                final T r = result;
                final FaceError err = error;
                (handler != null ? handler : new Handler(Looper.getMainLooper())).post(new Runnable() {
                    @Override
                    public void run() {
                        if (err != null) {
                            listener.onError(err);
                        } else {
                            listener.onResult(r);
                        }
                    }
                });
            }
        }, "face-api").start();
    }

    /** Form-encodes the string fields and the Base64 of each file field, posts them and returns the reply. */
    private static String post(String url, RequestParams params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.getStringParams().entrySet()) {
            if (e.getValue() != null) {
                append(body, e.getKey()).append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
            append(body, e.getKey());
            FileBase64Encoder encoder = new FileBase64Encoder();
            encoder.setInputFile(e.getValue());
            byte[] chunk;
            while ((chunk = encoder.encode()) != null) {
                body.append(URLEncoder.encode(new String(chunk, "US-ASCII").replace("\n", ""), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                reply.write(buf, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static StringBuilder append(StringBuilder body, String key) throws IOException {
        if (body.length() > 0) {
            body.append('&');
        }
        return body.append(URLEncoder.encode(key, "UTF-8")).append('=');
    }
}
