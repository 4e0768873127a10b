// Stand-in for the WPS office client API's event listener (cn.wps.moffice.client.OfficeEventListener): the
// methods the office app would call on the client; no office app is present to call them.
package cn.wps.moffice.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OfficeEventListener extends IInterface {

    boolean isValidPackage(String packageName, String certificate) throws RemoteException;

    boolean isActionAllowed(String path, ActionType type) throws RemoteException;

    int invoke(String action, String args) throws RemoteException;

    void setAllowChangeCallBack(AllowChangeCallBack callBack) throws RemoteException;

    boolean isViewForbidden(String path, ViewType type) throws RemoteException;

    boolean isViewInVisible(String path, ViewType type) throws RemoteException;

    void onMenuAtion(String path, String menuId) throws RemoteException;

    String getMenuText(String path, String menuId) throws RemoteException;

    int onOpenFile(String path, OfficeOutputStream output) throws RemoteException;

    int onSaveFile(OfficeInputStream input, String path) throws RemoteException;

    int onCloseFile() throws RemoteException;

    abstract class Stub extends Binder implements OfficeEventListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
