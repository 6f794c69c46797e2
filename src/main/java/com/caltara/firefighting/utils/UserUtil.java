/*
 * Persists the logged-in user's data (login result, user name, role, login and message times, user
 * info, device tree and two search histories) as objects under fixed string keys through SPUtil,
 * and reads each back by casting to the type its saver takes. Getters of boxed numbers turn a
 * missing entry into a default, while object getters return null. The device tree is also indexed
 * by id in a static map: getHashMap fills it lazily and saveDeviceInfoBean clears it, so the index
 * follows the stored tree.
 */
package com.caltara.firefighting.utils;

import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.SPUtil;
import com.caltara.firefighting.bean.SelectDeviceBean;
import com.caltara.firefighting.bean.UserBean;
import com.caltara.firefighting.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the app keeps about the logged-in user, stored through SPUtil.
 */
public class UserUtil {

    /**
     * Id index of the stored device tree; null means the next getHashMap call must rebuild it.
     */
    private static HashMap<Integer, SelectDeviceBean> hashMap;

    private static void save(String key, Object value) {
        SPUtil.saveObjectExt(AppHelper.getContext(), key, value);
    }

    private static Object get(String key) {
        return SPUtil.getObjectExt(AppHelper.getContext(), key);
    }

    public static void saveUserBean(UserBean bean) {
        save("userBean", bean);
    }

    public static UserBean getUserBean() {
        return (UserBean) get("userBean");
    }

    public static String getToken() {
        UserBean bean = getUserBean();
        // Null when no UserBean has been saved yet.
        return bean == null ? null : bean.getToken();
    }

    public static void saveUser(String user) {
        save("user", user);
    }

    public static String getUser() {
        return (String) get("user");
    }

    public static void saveRole(Integer role) {
        save("role", role);
    }

    public static int getRole() {
        Integer role = (Integer) get("role");
        // Returns -1 when no role has been saved.
        return role == null ? -1 : role;
    }

    public static void saveLoginTime() {
        // Stores wall-clock milliseconds boxed as a Long, which is the type getLoginTime casts
        // back to.
        save("loginTime", System.currentTimeMillis());
    }

    public static long getLoginTime() {
        Long time = (Long) get("loginTime");
        return time == null ? 0 : time;
    }

    public static void saveMsgTime(long time) {
        save("msgTime", time);
    }

    public static long getMsgTime() {
        Long time = (Long) get("msgTime");
        return time == null ? 0 : time;
    }

    public static void saveUserInfo(UserInfoBean bean) {
        save("userInfo", bean);
    }

    public static UserInfoBean getUserInfo() {
        return (UserInfoBean) get("userInfo");
    }

    public static void saveDeviceInfoBean(SelectDeviceBean root) {
        save("deviceInfo", root);
        // Drops the cached index so the next getHashMap walks the tree just saved rather than the
        // old one.
        hashMap = null;
    }

    public static SelectDeviceBean getDeviceInfo() {
        return (SelectDeviceBean) get("deviceInfo");
    }

    /**
     * Every node of the stored device tree by id; rebuilt after the stored tree changes.
     */
    public static synchronized HashMap<Integer, SelectDeviceBean> getHashMap() {
        // When no tree is stored, the map stays empty but is still cached, and it stays empty
        // until saveDeviceInfoBean clears it.
        if (hashMap == null) {
            hashMap = new HashMap<>();
            SelectDeviceBean root = getDeviceInfo();
            if (root != null) {
                put(root);
            }
        }
        return hashMap;
    }

    /**
     * Adds the node, then its children depth first; when two nodes share an id, the one visited
     * later replaces the earlier entry.
     */
    private static void put(SelectDeviceBean node) {
        hashMap.put(node.getId(), node);
        if (node.getChildren() != null) {
            for (SelectDeviceBean child : node.getChildren()) {
                put(child);
            }
        }
    }

    public static void saveDevHistory(ArrayList<String> history) {
        save("devHistory", history);
    }

    /**
     * The element type of the stored list is not checked here, only the List cast.
     */
    @SuppressWarnings("unchecked")
    public static List<String> getDevHistory() {
        return (List<String>) get("devHistory");
    }

    public static void saveAddressHistory(ArrayList<String> history) {
        save("addressHistory", history);
    }

    @SuppressWarnings("unchecked")
    public static List<String> getAddressHistory() {
        return (List<String>) get("addressHistory");
    }
}
