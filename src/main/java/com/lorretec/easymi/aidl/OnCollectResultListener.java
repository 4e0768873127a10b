/*
 * Binder interface for returning one boolean collect result across processes. Stub is the
 * receiving side: it unpacks incoming transactions and calls the implementer's OnCollectResult.
 * Proxy is the calling side: it packs the boolean into a Parcel and sends it through the remote
 * IBinder. asInterface selects between a direct call and a Proxy, so callers use the same method
 * either way.
 */
package com.lorretec.easymi.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 收藏结果返回
 */

public interface OnCollectResultListener extends IInterface {

	void OnCollectResult(boolean isSucc) throws RemoteException;

abstract class Stub extends Binder implements OnCollectResultListener
{
/**
 * Interface token that the proxy writes and the stub enforces; both sides must use the same string
 * or the call is rejected.
 */
private static final String DESCRIPTOR = "com.lorretec.easymi.aidl.OnCollectResultListener";
					            /**
					             * The first code available to user transactions; the proxy and the
					             * switch in onTransact must agree on it.
					             */
					            static final int TRANSACTION_OnCollectResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

								        //请勿删除这个构造函数
								        public Stub()
								        {
										            // Registering the descriptor lets
										            // queryLocalInterface return this object to callers
										            // in the same process.
										            this.attachInterface(this, DESCRIPTOR);
								        }

								        /**
								         * Null gives null. A binder from the same process is
								         * returned as the local object, so calls skip marshalling.
								         * Any other binder is wrapped in a Proxy.
								         */
								        public static OnCollectResultListener asInterface(IBinder obj)
								        {
										            if ((obj==null)) return null;

													            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
														            if (((iin!=null)&&(iin instanceof OnCollectResultListener)))
																            {
																					                return ((OnCollectResultListener) iin);
																					            }

														            return new OnCollectResultListener.Stub.Proxy(obj);
														        }

								        @Override public IBinder asBinder()
								        {
										            return this;
										        }

								        @Override public boolean onTransact(int code, Parcel data, Parcel reply,int flags) throws RemoteException
										        {
												            switch (code)
														            {
																				                case INTERFACE_TRANSACTION:
																									                {
																															                    // Answers the framework's descriptor query with this
																															                    // interface's token.
																															                    reply.writeString(DESCRIPTOR);

																																	                    return true;
																													                }
																								                case TRANSACTION_OnCollectResult:
																													                {
																																                    // Throws if the caller's token is not DESCRIPTOR,
																																                    // before any argument is read.
																																                    data.enforceInterface(DESCRIPTOR);

																																                    // Any non-zero int decodes as true, matching the
																																                    // proxy's 1/0 encoding.
																																                    this.OnCollectResult((0 != data.readInt()));
																																	                    // Marks the reply as successful so the proxy's
																																	                    // readException returns normally.
																																	                    reply.writeNoException();

																																	                    return true;
																																	                }
																												            }

															            // Codes this stub does not handle go to Binder's
															            // default handling.
															            return super.onTransact(code, data, reply, flags);
															        }

								        //定义代理类
										        private static class Proxy implements OnCollectResultListener
												        {
																	            private IBinder mRemote;

																	            Proxy(IBinder remote)
																	            {
																							                mRemote = remote;
																							            }

																	            @Override public IBinder asBinder()
																	            {
																							                return mRemote;
																							            }

																	            public String getInterfaceDescriptor()
																	            {
																				                return DESCRIPTOR;
																				            }


												            //收藏结果返回
												            @Override
							                                public void OnCollectResult(boolean isSucc) throws RemoteException {
																		                // Both parcels come from the platform pool and are
																		                // recycled in finally, even when transact or
																		                // readException throws.
																		                Parcel _data = Parcel.obtain();
																		                Parcel _reply = Parcel.obtain();

																		                try
																		                {
																								                    _data.writeInterfaceToken(DESCRIPTOR);
																								                    _data.writeInt((isSucc)?(1):(0));
																								                    // Flags 0 make this a two-way call that blocks until
																								                    // the reply parcel is filled.
																								                    mRemote.transact(TRANSACTION_OnCollectResult, _data, _reply, (int)0);
																								                    // Rethrows on this side an exception that the remote
																								                    // side wrote into the reply.
																								                    _reply.readException();
																								                }
																		                finally
																		                {
																								                    _reply.recycle();

																													                    _data.recycle();
																													                }
																		            }
																	        }
												    }
}
