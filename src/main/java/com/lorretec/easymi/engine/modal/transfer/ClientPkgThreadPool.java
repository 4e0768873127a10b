package com.lorretec.easymi.engine.modal.transfer;

/**
 * 客户端安装包的传输线程池，线程数由调用方指定
 */
public class ClientPkgThreadPool extends ThreadPool {
    public ClientPkgThreadPool(int threadCount) {
        super("clientPkgThreadPool", threadCount);
    }
}
