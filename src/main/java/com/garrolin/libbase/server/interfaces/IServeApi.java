package com.garrolin.libbase.server.interfaces;

/**
 * Base of the Java-side API helpers for the service interface API (libservice ServerApi, which
 * brings the request encoding and reply mapping itself).
 */
public abstract class IServeApi<API> {
}
