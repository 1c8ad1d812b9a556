package com.evdeto.qkjz.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Tracks live activities in the order they were added; the last element is treated as the top.
 * Callers must add on create and remove on destroy, or finished activities stay referenced here.
 */
public class ActivityCollector {

    private static volatile ActivityCollector INSTANCE;

    private ActivityCollector(){

    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ActivityCollector getInstance() {
        if (INSTANCE == null){
            synchronized (ActivityCollector.class){
                if (INSTANCE == null){
                    INSTANCE = new ActivityCollector();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The stack is static, so every instance shares it; only add and remove hold the lock, the
     * other methods iterate without it.
     */
    private static Stack<Activity> stack = new Stack<>();

    /**
     * 添加一个Activity到栈中
     *
     * @param activity
     */
    public synchronized void addActivity(Activity activity) {
        stack.add(activity);
    }

    /**
     * @param activity
     * @return void
     * @throws
     * @Title: moveActivity
     * @Description: 从栈中移除Activity
     */
    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /**
     * @param cls
     * @return void
     * @throws
     * @Title: finishActivity
     * @Description: 结束Activity
     */
    public void finishActivity(Class<?> cls) {
        // Finishes only the first match in add order; later instances of the same class stay open.
        // The break also ends the loop right after removeActivity changes the stack.
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * @param activity
     * @return void
     * @throws
     * @Title: finishActivity
     * @Description: 移除并结束当前Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // finish() runs before removal, so the activity is out of the stack even if its own
            // destroy callback never removes it.
            activity.finish();
            removeActivity(activity);
        }
    }

    /**
     * @return Activity
     * @throws
     * @Title: topActivity
     * @Description: 获取栈顶的Activity，注意:使用后并不还栈
     */
    public Activity topActivity() {
        // Returns null on an empty stack instead of letting lastElement throw.
        if (stack.isEmpty()) {
            return null;
        }
        return stack.lastElement();
    }

    /**
     * @param cls
     * @return boolean
     * @throws
     * @Title: containsActivity
     * @Description:栈中是否包含activity
     */
    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param cls
     * @param otherCls
     * @return void
     * @throws
     * @Title: finishOtherAllActivity
     * @Description: 结束指定activity以外的所有Activity。
     */
    public void finishOtherAllActivity(Class<?> cls, Class<?> otherCls) {
        // Finishes without removing, so the stack is only changed later if each activity removes
        // itself; removing here would break the iteration.
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls) || activity.getClass().equals(otherCls)) {
                continue;
            }
            activity.finish();
        }
    }

    /**
     * @param cls
     * @param otherCls
     * @param thirdCls
     * @return void
     * @throws
     * @Title: finishOtherAllActivity
     * @Description: 结束指定activity以外的所有Activity。
     */
    public void finishOtherAllActivity(Class<?> cls, Class<?> otherCls, Class<?> thirdCls) {
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls) || activity.getClass().equals(otherCls) || activity.getClass().equals(thirdCls)) {
                continue;
            }
            activity.finish();
        }
    }

    /**
     * @return void
     * @throws
     * @Title: finishAllActivity
     * @Description: 结束所有Activity
     */
    public void finishAllActivity() {
        // Clearing after the loop drops every reference at once, whether or not the activities
        // remove themselves on destroy.
        for (Activity activity : stack) {
            if (activity != null) {
                activity.finish();
            }
        }
        stack.clear();
    }
}
