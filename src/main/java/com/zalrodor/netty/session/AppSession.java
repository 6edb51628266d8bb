/*
 * Declares a serializable session with an id, named attributes, creation time and timeout, plus
 * invalidation, a validity check and refresh.
 */
package com.zalrodor.netty.session;

import java.io.Serializable;

public interface AppSession extends Serializable {
	String getId();
	
    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void removeAttribute(String name);
    
    long getCreateTime();
    
    long getTimeOut();

    void invalidate();

    boolean isValid();
    
    void refresh();
    
}
