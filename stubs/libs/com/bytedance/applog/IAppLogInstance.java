// Stand-in for the unserved ByteDance AppLog SDK (com.bytedance.applog), written from the app's calls.
package com.bytedance.applog;

/** The analytics instance other ByteDance SDKs attach to. */
public interface IAppLogInstance {
}
