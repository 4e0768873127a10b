// Stand-in for the WPS office client API's input stream (cn.wps.moffice.client.OfficeInputStream): read fills
// the buffer and puts the count in length[0]; a negative answer ends the stream.
package cn.wps.moffice.client;

import android.os.RemoteException;

public interface OfficeInputStream {

    int read(byte[] buffer, int[] length) throws RemoteException;
}
