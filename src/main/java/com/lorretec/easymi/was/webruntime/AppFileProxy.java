package com.lorretec.easymi.was.webruntime;

import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.app.AppManager;

import java.io.File;
import java.io.IOException;

/**
 * 应用请求代理，用于用户返回/处理应用资源请求
 *
 */
public class AppFileProxy {

    public static final String PROXY_SCHEMA = "kkapp://";

    private static final String PROXY_HOST_PREFIX = "app.o-";
    private static final String PROXY_HOST_POSTFIX = "-o.kk";

    private static final String TAG = "WebRuntime";

    private String appID;
    private String appDir;

    private String appUrl;
    private String resUrl;

    /**
     * These bases are shared by all instances. The static generators append the caller's string
     * directly, so that string should begin with a slash to form a path.
     */
    private static String appIconUrl = "kkapp://appicon.o-xxx-o.kk";
    private static String workspaceAdUrl = "kkapp://workspacead.o-xxx-o.kk";

    public AppFileProxy(String appID) {
        this.appID = appID;
        appDir = AppManager.getInstance().getAppPackageDir(appID);

        appUrl = PROXY_SCHEMA + PROXY_HOST_PREFIX + appID + PROXY_HOST_POSTFIX;
        resUrl = PROXY_SCHEMA + "fil" + PROXY_HOST_PREFIX.replace("app", "") + appID + PROXY_HOST_POSTFIX;
    }

    /**
     * 将文件路径转换为代理url，以便返回给前端
     * 特殊说明：由于file://url在安卓webview中属于特殊url，其没有host url，因而需要转为正常url
     *
     * @param filepath 文件路径
     * @return 代理的url
     */
    public String genrateProxyUrl(String filepath) {

        Log.debug(TAG, "genrateProxyUrl(" + filepath + ")");

        String proxyUrl = null;
        if (filepath == null) {
            return null;
        }
        //如果是file://开头，则为资源目录
        if (filepath.startsWith("file:///")) {
            String partFileName = filepath.substring("file:///".length());
            proxyUrl = resUrl + "/" + partFileName;
        } else if (filepath.startsWith(appDir)) { //如果是以当前APP的包目录开头，则为当前APP目录
            // Cuts exactly the appDir prefix. The reverse mapping prepends the same appDir, so the
            // round trip restores the original path.
            String partFileName = filepath.substring(appDir.length());
            proxyUrl = appUrl + "/" + partFileName;
        } else { //其他情况则不处理，直接返回原值
            proxyUrl = filepath;
        }
        return proxyUrl;
    }

    /**
     * 生成APP图标切面文件的代理url:
     * appicon.o-xxx-o.kk
     *
     * @param url 原始文件路径
     * @return 代理路径
     */
    public static String generateAppIconProxyUrl(String url) {
        return appIconUrl + url;
    }

    /**
     * 生成工作台广告页图片代理url
     * workspacead.o-xxx-o.kk
     *
     * @param url 原始文件路径
     * @return 代理路径
     */
    public static String generateWorkspaceADProxyUrl(String url) {
        return workspaceAdUrl + url;
    }


    /**
     * 将代理url转换为文件路径
     *
     * @param proxyUrl 代理url
     * @return 文件路径，无法解析时为null
     */
    public String getFilepathFromProxyUrl(String proxyUrl) {

        String filepath = null;
        if (proxyUrl == null) {
            return null;
        }
        if (!proxyUrl.startsWith(PROXY_SCHEMA)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(proxyUrl);
            filepath = uri.getPath();

            Log.debug(TAG, "Schema:" + uri.getScheme());
            Log.debug(TAG, "Host:" + uri.getHost());
            Log.debug(TAG, "Port:" + uri.getPort());
            Log.debug(TAG, "Path:" + filepath);

            if (filepath == null) {
                return null;
            }

            String request_type = null;

            // A host such as app.o-demo-o.kk splits into exactly three labels. An appID containing
            // a dot gives more labels, and the URL is rejected. A missing host throws here, and
            // the catch below returns null.
            String[] tmpArray = uri.getHost().split("\\.");
            Log.debug(TAG, "tmpArray.length:" + tmpArray.length);
            if (tmpArray.length == 3) {
                Log.debug(TAG, "tmpArray:" + tmpArray[0] + "," + tmpArray[1] + "," + tmpArray[2]);
                //解析代理url
                request_type = tmpArray[0];
                if ("app".equals(request_type)) { //APP根目录下的请求
                    if (filepath.startsWith("/")) { //如果是以/开头，则要去掉
                        filepath = filepath.substring(1);
                    }
                    filepath = appDir + filepath;
                    // Stops paths containing .. from escaping the package directory; such requests
                    // resolve to null.
                    if (!isInsideDir(appDir, filepath)) {
                        filepath = null;
                    }
                } else if ("fil".equals(request_type)) { //APP媒体文件直接返回路径
                } else if ("appicon".equals(request_type) || "workspacead".equals(request_type)) { //请求系统内置资源文件
                    if (filepath.startsWith("/")) { //如果是以/开头，则要去掉
                        filepath = filepath.substring(1);
                    }

                } else { //其他情况不作处理
                    filepath = null;
                }
            } else {
                filepath = null;
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
            filepath = null;
        }
        return filepath;
    }

    public String getProxyResUrl() {
        return this.resUrl;
    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison. The trailing separator
     * makes base /x/demo reject /x/demo2 while accepting /x/demo/a. getCanonicalPath may throw
     * IOException, which reaches the caller's catch.
     */
    private static boolean isInsideDir(String dir, String path) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }


}
