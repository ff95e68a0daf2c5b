/*
 * Keeps a process-wide stack of open Activity instances so any code can reach the top screen,
 * finish screens or end the process. Activities are pushed with addActivity and read from the top
 * through currentActivity. removeActivity both drops an entry and finishes it, and exitApp is
 * built on currentActivity and removeActivity. Both exitApp and removeAllActivity end with
 * System.exit, so nothing after either call runs.
 */
package com.brilario.enterprisetrain;

import android.app.Activity;

import java.util.Stack;

/**
 * 关于：Activity工具栈类
 */
public class AppDavikActivityUtil {

    /**
     * Static, so every caller works on this one stack whichever instance it holds; the top is the
     * last element.
     */
    public static Stack<Activity> activityStack = new Stack<Activity>();
    public static AppDavikActivityUtil instance;

    /**
     * Double-checked lazy creation: the second null test inside the lock stops two threads from
     * each building an instance.
     */
    public static AppDavikActivityUtil getScreenManager() {
        if (instance == null) {
            synchronized (AppDavikActivityUtil.class) {
                if (instance == null) {
                    instance = new AppDavikActivityUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 向栈中添加当前Activity
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前最顶部Activity
     */
    public Activity currentActivity() {
        if (!activityStack.empty()) {
            return activityStack.lastElement();
        } else {
            return null;
        }

    }

    /**
     * 依次将栈顶Activity出栈并finish，直到栈空或遇到指定类的Activity，然后退出应用
     */
    public void exitApp(Class<?> calzz) {

        // Pops from the top until the stack is empty or the top's class equals calzz exactly
        // (subclasses do not match); a matching activity is left unfinished before the exit.
        while (true) {
            Activity ac = currentActivity();
            if (ac != null) {
                if (!ac.getClass().equals(calzz)) {
                    removeActivity(ac);
                    continue;
                }
            }
            break;
        }

        //正常退出
        System.gc();
        System.exit(0);
    }

    /**
     * 获取当前最顶部activit的名字
     */
    public String getCurrentActivityName() {
        if (!activityStack.empty()) {
            return activityStack.lastElement().getClass().getSimpleName();
        } else {
            return "";
        }
    }

    /**
     * 结束指定的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void removeAllActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            // Entries are gathered into a separate stack and removed afterwards because removing
            // while iterating the stack would throw ConcurrentModificationException.
            Stack<Activity> pps = new Stack<Activity>();
            for (Activity activity : activityStack) {
                if (activity != null) {
                    pps.add(activity);
                    activity.finish();
                }
            }
            activityStack.removeAll(pps);
        }
        //正常退出
        System.gc();
        System.exit(0);
    }
}
