package hc.acommon.base;

import android.support.v4.app.Fragment;

import java.util.LinkedList;
import java.util.List;

/**
 * fragment管理器
 */
public class Base_FragManager {
    private List<Fragment> fragmentList = new LinkedList<>();
    private static Base_FragManager instance;

    private Base_FragManager() {
    }

    //单例模式中获取唯一的Base_FragManager实例
    public static Base_FragManager getInstance() {
        // Lazy creation with no locking.
        if (null == instance) {
            instance = new Base_FragManager();
        }
        return instance;

    }

    //添加fragment
    public void addFragment(Fragment fragment) {
        // Compares by identity, so the same fragment instance is stored only once.
        boolean isE = false;
        for (Fragment fm : fragmentList) {
            if (fragment == fm) {
                isE = true;
            }
        }
        if (!isE) {
            fragmentList.add(fragment);
        }
    }

    //遍历所有Fragment并detach
    public void exit() {
        // Removes each fragment still added through its FragmentManager, then forgets them all. This
        // is the only place the list shrinks.
        for (Fragment fm : fragmentList) {
            //detach所有fragment
            if (fm.isAdded() && !fm.isDetached()) {
                fm.getFragmentManager().beginTransaction().remove(fm).commitAllowingStateLoss();
            }
        }
        fragmentList.clear();
    }
}
