/*
 * Finds the current process name and starts activities from the application context.
 * getCurrentProcessName scans the running processes for one whose pid matches this process.
 * isMainProcess compares that name with the package name, so it gives false whenever no match is
 * found. startTaskActivity adds FLAG_ACTIVITY_NEW_TASK because the launch goes through the
 * application context rather than an Activity.
 */
package com.garrolin.libbase.utils.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.garrolin.libbase.base.application.BaseApplication;

import java.util.List;

public class ActivityUtil {

    /**
     * 获取进程号对应的进程名
     *
     * @return 进程名
     */
    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
            if (runningAppProcessInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo process : runningAppProcessInfoList) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        // Still null here when the manager or the process list is unavailable, or when no entry
        // matches.
        return processName;
    }

    public static void startTaskActivity(@NonNull Class<?> clz) {
        // Builds an explicit intent for the class and sends it through the overload below.
        startTaskActivity(new Intent(BaseApplication.getAppContext(), clz));
    }

    public static void startTaskActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess() {
        return BaseApplication.getInstance().getPackageName().equals(getCurrentProcessName());
    }
}
