/*
 * Keeps one process-wide registry of Thread_HCGetNetData workers keyed by name. createThread
 * starts a worker only when the name is free, and stopThread stops it and frees the name for
 * reuse.
 */
package hc.jingzai.Thread;

import java.util.HashMap;
import java.util.Map;

public class ThreadManager {
    private Map<String, Object> threadMap = new HashMap<String, Object>();
    private static ThreadManager threadManager;

    private ThreadManager() {

    }

    public static ThreadManager getInstance() {
        // The lock makes the lazy creation of the single instance happen once even if several
        // threads make the first call together.
        synchronized (ThreadManager.class) {
            if (threadManager == null) {
                threadManager = new ThreadManager();
            }
        }
        return threadManager;
    }


    /**
     * Returns the live map itself, so changes made through it affect the registry.
     */
    public Map<String, Object> getAllThread() {
    	return threadMap;
    }
    

    private Thread_HCGetNetData.OnNetDataListener mOnNetDataListener;
    public void createThread(String threadName,Thread_HCGetNetData.OnNetDataListener onNetDataListener) {
    	// A call with a name already in use is ignored and its listener is not attached.
    	if (threadMap.get(threadName) != null) {
    		return;
    	}

        Thread_HCGetNetData thread_mustaddr = new Thread_HCGetNetData();
        thread_mustaddr.addCallBack(onNetDataListener);
        thread_mustaddr.setName(threadName);
        // The worker is registered before start(), so the name is taken by the time it runs.
        threadMap.put(threadName, thread_mustaddr);
        thread_mustaddr.start();
    }
    
    public void stopThread(String threadName) {
    	if (threadMap.get(threadName) != null) {
        	((Thread_HCGetNetData) threadMap.get(threadName)).stop(threadName);
            // Removing the entry lets a later createThread with the same name start a new worker.
            threadMap.remove(threadName);  
    	}
    }
}
