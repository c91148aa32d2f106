/*
 * Shows a map position and, depending on the launch type, either displays given coordinates or
 * tracks the current location and lets the user save it into a record. onCreate runs initTitle
 * first, which reads the "type" extra (and the coordinates for type 6). It then runs initView,
 * which uses those values to choose between reverse geocoding through Util_GaoDeMap and starting
 * live location through Util_BaiDuMap. save copies the shared Util_BaiDuMap location and place
 * into the record for the selected app and persists it. back asks whether to save when the place
 * differs from the address that was passed in, and onDestroy stops location and releases the map.
 */
package hc.acommon.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.presenter.Per_Act_Brow_ProJ_DingWei;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_GaoDeMap;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.db.LaBaDaoUtils;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 定位信息
 */
public class Act_DingWei extends Base_Activity<Act_DingWei, Per_Act_Brow_ProJ_DingWei> {


    @Override
    protected Per_Act_Brow_ProJ_DingWei createPresenter() {
        return new Per_Act_Brow_ProJ_DingWei();
    }

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    private BaiduMap m_myBaiduMap;
    private MapView m_myMapView;


    /**
     * Set from the "type" extra in initTitle. The value 6 selects view-only mode with given
     * coordinates; any other value selects locate-and-save mode.
     */
    private int fromType = 0;
    /**
     * Compared with the current place in back(). It stays "" until initView reads the "address"
     * extra in the non-6 branch; if that extra is absent it becomes null, and back() then finishes
     * without asking.
     */
    private String currAddress = "";
    /**
     * -1 is only a starting value. Both coordinates are overwritten from the intent when type is 6
     * and are read only on that path.
     */
    private double m_dLongitude = -1;//经度
    private double m_dLatitude = -1;//纬度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();
        initView();
    }


    private void initTitle() {
        m_zview_Act_Title.setTitle("定位信息");
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setBackVisible(true);
        fromType = getIntent().getIntExtra("type", 0);//来源
        if (fromType == 6) {
            // Double.parseDouble throws on a null or non-numeric extra, so a type 6 launch must
            // supply both coordinates as numeric strings.
            m_dLatitude = Double.parseDouble(getIntent().getStringExtra("dLatitude"));
            m_dLongitude = Double.parseDouble(getIntent().getStringExtra("dLongitude"));
            // Uses the same icon and size as the other branch but keeps it hidden, so save cannot
            // be reached in type 6 mode.
            m_zview_Act_Title.setFunctionVisible(false, R.drawable.btn_save_bg, "", getResources().getDimension(R.dimen.xhdpi_27dp), getResources().getDimension(R.dimen.xhdpi_27dp));
            m_zview_Act_Title.setTitle("定位信息");
        } else {
            m_zview_Act_Title.setFunctionVisible(true, R.drawable.btn_save_bg, "", getResources().getDimension(R.dimen.xhdpi_27dp), getResources().getDimension(R.dimen.xhdpi_27dp));
            m_zview_Act_Title.setTitle("工程信息");
        }
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Chooses the record to update by comparing Bean_Para.nSelAppIndex with the first column of
     * rows 1 to 4 of Const_Para.APPS_INFO. getLocation() index 0 goes to setDJingDu (longitude)
     * and index 1 to setDWeiDu (latitude). finish() runs in every case, even when no branch
     * matches or a guard skips the update.
     */
    private void save() {
        // 保存定位的位置，并更新位置放回上一层页面
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            HuiTanGJInfo.getInstance().setDJingDu(Util_BaiDuMap.getInstance().getLocation().get(0));
            HuiTanGJInfo.getInstance().setDWeiDu(Util_BaiDuMap.getInstance().getLocation().get(1));
            HuiTanGJInfo.getInstance().setStrAddr(Util_BaiDuMap.getInstance().getStrPlace());
            DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {//钢筋
            // Unlike the first branch, this one writes nothing while the place text is null or
            // empty.
            if (Util_BaiDuMap.getInstance().getStrPlace() != null && !Util_BaiDuMap.getInstance().getStrPlace().isEmpty()) {
                GangJinGJInfo.getInstance().setDJingDu(Util_BaiDuMap.getInstance().getLocation().get(0));
                GangJinGJInfo.getInstance().setDWeiDu(Util_BaiDuMap.getInstance().getLocation().get(1));
                GangJinGJInfo.getInstance().setStrAddr(Util_BaiDuMap.getInstance().getStrPlace());
                DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
            }
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {//楼板
            // Only the first entry of listAllGJ receives the position; a null or empty list skips
            // saving.
            if (Bean_LoadGJInfo.getInstance().listAllGJ != null && Bean_LoadGJInfo.getInstance().listAllGJ.size() > 0) {
                LouBanGJInfo louBanGJInfo = Bean_LoadGJInfo.getInstance().listAllGJ.get(0);
                louBanGJInfo.setDJingDu(Util_BaiDuMap.getInstance().getLocation().get(0));
                louBanGJInfo.setDWeiDu(Util_BaiDuMap.getInstance().getLocation().get(1));
                louBanGJInfo.setStrDingWeiAddr(Util_BaiDuMap.getInstance().getStrPlace());
                DaoUtils.getSingleTon().updateLBGjInfo(louBanGJInfo);
            }
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
            if (Util_BaiDuMap.getInstance().getStrPlace() != null && !Util_BaiDuMap.getInstance().getStrPlace().isEmpty()) {
                LaBaGJInfo.getInstance().setDJingDu(Util_BaiDuMap.getInstance().getLocation().get(0));
                LaBaGJInfo.getInstance().setDWeiDu(Util_BaiDuMap.getInstance().getLocation().get(1));
                LaBaGJInfo.getInstance().setStrAddr(Util_BaiDuMap.getInstance().getStrPlace());
                LaBaDaoUtils.getSingleTon().updateLaBaGjInfo(LaBaGJInfo.getInstance());
            }
        }

        finish();
    }


    private void back() {
        // 定位发生改变时弹出对话框询问是否要保存
        if (fromType == 6) {
            finish();
        } else {
            // A null on either side skips the prompt and closes the screen directly.
            if (currAddress != null && Util_BaiDuMap.getInstance().getStrPlace() != null) {
                if (!currAddress.equals(Util_BaiDuMap.getInstance().getStrPlace())) {
                    // On OK the listener calls save, which itself finishes; on cancel it finishes
                    // directly. The dialog is dismissed in both cases.
                    alertYesOrNoDialog(this, "定位信息发生改变，是否保存？"
                            , (Dlg_Alert.OnCloseListener) (dialog, isOKClick) -> {

                                if (isOKClick) {
                                    save();
                                } else {
                                    finish();
                                }
                                dialog.dismiss();
                            });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * 对百度地图和定位进行初始化
     */
    private void initView() {
        m_myMapView = findViewById(R.id.baiduMapView);
        m_myBaiduMap = m_myMapView.getMap();
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18.0f);
        m_myBaiduMap.setMapStatus(update);
        // Hands this map to the shared Util_BaiDuMap before either branch below uses it through
        // setLocation, initBaiduMap or startLocation.
        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(), m_myBaiduMap);
        // 通过高德逆地理编码取得地址后显示在百度地图上
        if (fromType == 6) {
            Util_GaoDeMap.INSTANCE.reGeoCode(this, m_dLatitude, m_dLongitude);
            Util_GaoDeMap.INSTANCE.setReGeoCode(new Util_GaoDeMap.OnReGeoCodeResult() {
                @Override
                public void onResult(@NotNull String addr) {
                    // The singleton keeps this listener until another screen sets its own, so a
                    // result arriving after onDestroy is dropped instead of drawn on the gone map.
                    if (m_myMapView == null) return;
                    Util_BaiDuMap.getInstance().setLocation(m_dLongitude, m_dLatitude, addr);
                    Util_BaiDuMap.getInstance().initBaiduMap();
                }
            });
        } else {
            Util_BaiDuMap.getInstance().startLocation();

            currAddress = getIntent().getStringExtra("address");
        }

    }

    /**
     * 拦截按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the first back press, so default handling cannot finish the
        // activity before back() decides whether to prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared location updates and clears this map. Nulling m_myMapView afterwards is
        // what the geocode callback checks in order to ignore late results.
        Util_BaiDuMap.getInstance().stopLocation();
        m_myBaiduMap.setMyLocationEnabled(false);
        // 清除所有图层
        m_myBaiduMap.clear();
        m_myMapView.onDestroy();
        m_myMapView = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_dingwei;
    }


}
