// Stand-in for the WPS office client API's output stream (cn.wps.moffice.client.OfficeOutputStream).
package cn.wps.moffice.client;

import android.os.RemoteException;

public interface OfficeOutputStream {

    int write(byte[] buffer, int offset, int count) throws RemoteException;

    int close() throws RemoteException;
}
