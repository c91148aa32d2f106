/*
 * Lets the user pick one stored server configuration, edit its settings and save them. On each
 * start initData loads all ServerInfo entries through DaoUtils and finds the selected one, and
 * initView fills the spinner. initLayout then shows the single settings panel that matches the
 * chosen type and copies that entry's values into its edit fields; spinner changes rerun
 * initLayout through SwitchUi. mnSelPos indexes mServerInfoList, the spinner names and
 * STR_SERVER_TYPE alike, so all three must line up. save reads the fields back through the same
 * type branches, validates them, marks only the chosen entry selected, writes every entry and
 * returns the type name.
 */
package hc.acommon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.adapter.Adt_ServerSet;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Frag_ServerSet;
import hc.acommon.utils.Util_Display;

import java.util.ArrayList;
import java.util.List;

import static hc.acommon.constant.Const_Para.STR_SERVER_TYPE;

//服务器配置
public class Act_ServerSet extends
        Base_Activity<Act_ServerSet, Per_Frag_ServerSet> implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Test types of the selected server. The same list object is passed to
     * DaoUtils.queryServerType and held by the grid adapter in initLayout.
     */
    private List<String> mDevTestTypeList = new ArrayList<>();
    /**
     * Filter text from the launching intent. When it is empty, every stored server gets a spinner
     * name.
     */
    private String jumpData = "";
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.sp_ServerSet)
    Spinner m_sp_ServerSet;

    @BindView(R.id.bt_Save)
    Button m_bt_Save;

    /**
     * All stored server configurations. initData loads them, save edits them in place, and save
     * then writes them back entry by entry.
     */
    private List<ServerInfo> mServerInfoList;
    /**
     * Spinner labels, with one slot per list entry, so a spinner position equals a list index.
     */
    private String[] mstrArrServerName;
    /**
     * Index shared by mServerInfoList, mstrArrServerName and STR_SERVER_TYPE. initLayout and save
     * both branch on the type name at this index.
     */
    private int mnSelPos; //当前服务器类型

    private ZView_SpinnerAdapter m_SpAdapter;

    private GridView m_gv_TestType; //检测项目

    /**
     * Created once and kept across initLayout calls; only its data is replaced when the selection
     * changes.
     */
    private Adt_ServerSet mTestTypeAdapter;
    @Override
    protected Per_Frag_ServerSet createPresenter() {
        return new Per_Frag_ServerSet();
    }

    @Override
    protected int getLayoutId() {
        // Layout id given to Base_Activity. The ids bound by the ViewBinder and those looked up in
        // initLayout must all be in it.
        return R.layout.act_serverset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the base setup happens here; data and views are filled in onStart.
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup runs in onStart rather than onCreate. Each time the activity becomes visible again,
     * the list is requeried and the panel is refilled from the database, which drops edits that
     * were not saved.
     */
    @Override
    protected void onStart()
    {
        super.onStart();

        // Order matters here. initData must fill mServerInfoList, mstrArrServerName and mnSelPos
        // before initView builds the spinner and initLayout reads the entry at mnSelPos.
        initData();

        initTitle();
        initView();
    }

    /**
     * Reads the type filter from the intent, then builds the spinner names and picks the start
     * position from the stored bselect flags. When several entries are flagged, the last one in
     * list order wins. When none is, mnSelPos keeps its previous value, which is 0 on the first
     * start.
     */
    private void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            jumpData = intent.getStringExtra("fenJumpZong");
            // getStringExtra returns null when the extra is absent; replacing it with an empty
            // string lets the equals and contains calls below run.
            if(jumpData == null)
            {
                jumpData = "";
            }
        }
        // Every stored entry is loaded whatever the filter says. A null result leaves
        // mstrArrServerName unchanged, and it is null on the first start.
        mServerInfoList = DaoUtils.getSingleTon().queryServerInfo();
        if(mServerInfoList != null) {
            // Sized to the whole list even when filtering, so positions still match list indices.
            mstrArrServerName = new String[mServerInfoList.size()];
            for (int i = 0; i < mServerInfoList.size(); i++) {
                // With a filter, only entries whose server type contains the filter text get a
                // name and can become the start position; the other slots stay null. For example,
                // with five entries where only entries 1 and 3 match, slots 0, 2 and 4 stay null,
                // and the flags can only set mnSelPos to 1 or 3.
                if (!jumpData.equals("")) {
                    if (mServerInfoList.get(i).getStrServerType().contains(jumpData)) {
                        mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                        if (mServerInfoList.get(i).getBselect() == true) {
                            mnSelPos = i;
                        }
                    }
                } else {
                    mstrArrServerName[i] = mServerInfoList.get(i).getStrServerName();
                    if (mServerInfoList.get(i).getBselect() == true) {
                        mnSelPos = i;
                    }
                }
            }
        }
    }

    /**
     * Sets up the title bar. The back button and the back text both finish the activity through
     * back().
     */
    private void initTitle()
    {
        m_zview_Act_Title.setTitle("服务器设置");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(false, 0, "", 0, 0);
        // back() only finishes, so leaving through the title discards unsaved edits, the same as
        // the back key.
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Builds the spinner from mstrArrServerName, selects mnSelPos in it, then shows the panel for
     * that entry.
     */
    private void initView()
    {
        // The adapter is created anew on each start because initData rebuilds the name array each
        // time.
        m_SpAdapter = new ZView_SpinnerAdapter(this,
                android.R.layout.simple_spinner_item, mstrArrServerName);
        setSpinner(m_SpAdapter, m_sp_ServerSet, mnSelPos);

        initLayout();
    }

    /**
     * Styles the adapter and starts both the adapter and the spinner at initData, which is the
     * list index chosen in initData.
     */
    private void setSpinner(ZView_SpinnerAdapter adapter,
                            Spinner sp, int initData) {
        adapter.setStrTitle("");

        adapter.setTextColor(getResources().getColor(R.color.color_333333));
        // getDimensionPixelSize gives pixels. They pass through Util_Display.px2sp before the
        // adapter receives them as a text size.
        adapter.setTextSize(Util_Display.px2sp(
                this,
                getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        adapter.setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The adapter keeps its own selected index, separate from the spinner's; SwitchUi updates
        // it on each change.
        adapter.setSelection(initData);
        // The listener is attached before the adapter and the selection are set. Any selection the
        // spinner then reports goes through onItemSelected to SwitchUi and rebuilds the panel.
        sp.setOnItemSelectedListener(this);
        sp.setAdapter(adapter);
        sp.setSelection(initData);
    }

    /**
     * One container per settings panel in the layout. Each branch of initLayout makes one of them
     * visible and hides the rest.
     */
    private LinearLayout m_ll_serverset_hc;

    private LinearLayout m_ll_serverset_ly_http;

    private LinearLayout m_ll_serverset_jssz;

    private LinearLayout m_ll_serverset_zjjg;

    private LinearLayout m_ll_serverset_zbl;

    private LinearLayout m_ll_serverset_gxjg;

    private LinearLayout m_ll_serverset_yqgl;

    private LinearLayout m_ll_serverset_sanhe;

    private LinearLayout ll_serverset_zhongYan;

    private LinearLayout ll_serverset_ShiKuangYun;

    private LinearLayout ll_serverset_HuaChen;

    private LinearLayout ll_serverset_YiWu;

    private LinearLayout ll_serverset_JiNanSL;

    private LinearLayout ll_serverset_ShenShan;

    private LinearLayout ll_serverset_RuiCang;

    /**
     * Edit fields of the visible panel. initLayout looks them up inside the panel it chose, so the
     * same field can point at differently named views, and each panel stores different ServerInfo
     * values in it. save must read them through the same branches.
     */
    private EditText m_et_IpAdress;

    private EditText m_et_portNum;

    private EditText m_et_DBName;

    private EditText m_et_UserName;

    private EditText m_et_password;

    private EditText m_et_DanWeiNo;

    private EditText m_et_CheckCode;

    private EditText m_et_ID;

    private EditText m_et_Token;

    private EditText m_et_devCode;

    private EditText m_et_devLight;

    /**
     * The panel currently shown; the edit fields above are looked up inside it.
     */
    private LinearLayout m_layout;
    /**
     * Shows the settings panel for the type at mnSelPos, fills its edit fields from that
     * ServerInfo, and loads the entry's test types into the grid. Called from initView on each
     * start and from SwitchUi on each spinner change.
     */
    private void initLayout()
    {
        // Each of these views must exist in act_serverset, since the branches below use them
        // without a null check.
        m_gv_TestType = (GridView) findViewById(R.id.gv_TestType);
        if(mTestTypeAdapter == null) {
            mTestTypeAdapter = new Adt_ServerSet(this, mDevTestTypeList);
        }
        m_ll_serverset_hc = (LinearLayout) findViewById(R.id.ll_serverset_hc);
        m_ll_serverset_ly_http = (LinearLayout) findViewById(R.id.ll_serverset_ly_http);
        m_ll_serverset_jssz = (LinearLayout) findViewById(R.id.ll_serverset_jssz);
        m_ll_serverset_zbl = (LinearLayout) findViewById(R.id.ll_serverset_zbl);
        m_ll_serverset_zjjg = (LinearLayout) findViewById(R.id.ll_serverset_zjjg);
        m_ll_serverset_gxjg = (LinearLayout) findViewById(R.id.ll_serverset_gxjg);
        m_ll_serverset_yqgl = (LinearLayout) findViewById(R.id.ll_serverset_yqgl);
        m_ll_serverset_sanhe = (LinearLayout) findViewById(R.id.ll_serverset_sanhe);
        ll_serverset_zhongYan = (LinearLayout)findViewById(R.id.ll_serverset_zhongYan);
        ll_serverset_ShiKuangYun = (LinearLayout)findViewById(R.id.ll_serverset_ShiKuangYun);
        ll_serverset_HuaChen = (LinearLayout)findViewById(R.id.ll_serverset_HuaChen);
        ll_serverset_YiWu = (LinearLayout)findViewById(R.id.ll_serverset_YiWu);
        ll_serverset_JiNanSL = (LinearLayout)findViewById(R.id.ll_serverset_JiNanSL);
        ll_serverset_ShenShan = (LinearLayout)findViewById(R.id.ll_serverset_ShenShan);
        ll_serverset_RuiCang = (LinearLayout)findViewById(R.id.ll_serverset_RuiCang);
        // Drops the edit-field references left by the previous panel before the branch below looks
        // up only the fields its own panel has. None of these nine fields then keeps pointing into
        // a panel that is now hidden.
        if (m_et_IpAdress != null)
        {
            m_et_IpAdress = null;
        }

        if (m_et_portNum != null)
        {
            m_et_portNum = null;
        }

        if (m_et_DBName != null)
        {
            m_et_DBName = null;
        }

        if (m_et_UserName != null)
        {
            m_et_UserName = null;
        }
        if (m_et_password != null)
        {
            m_et_password = null;
        }
        if (m_et_DanWeiNo != null)
        {
            m_et_DanWeiNo = null;
        }
        if (m_et_CheckCode != null)
        {
            m_et_CheckCode = null;
        }
        if (m_et_ID != null)
        {
            m_et_ID = null;
        }
        if (m_et_Token != null)
        {
            m_et_Token = null;
        }
        // mnSelPos must be a valid index into mServerInfoList, or get throws
        // IndexOutOfBoundsException, for example for index 0 on an empty list.
        ServerInfo info = mServerInfoList.get(mnSelPos);
        // The list passed in is the same object the adapter already holds; setData and setAdapter
        // then show it in the grid.
        DaoUtils.getSingleTon().queryServerType(info, mDevTestTypeList);
        if(mTestTypeAdapter != null) {
            mTestTypeAdapter.setData(mDevTestTypeList);
            m_gv_TestType.setAdapter(mTestTypeAdapter);
        }
        // The panel is chosen by the name at mnSelPos in STR_SERVER_TYPE, not by the ServerInfo's
        // own type field, so the list order must match STR_SERVER_TYPE. The comparison uses
        // equals, so two indices holding the same name pick the same branch.
        if(STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[0]) ||
            STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[7]) ||
            STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[12]))
        {//无需配置：显示占位并禁止编辑
            // Shares the panel of type 1, which enables the same five fields again when it is
            // chosen. save stores nothing from these fields for these types.
            m_layout = m_ll_serverset_hc;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            // The fields are looked up inside m_layout because the same ids, such as et_UserName
            // and et_password, occur in several panels. Searching the chosen panel rather than the
            // whole activity picks the right view.
            m_et_IpAdress = m_layout.findViewById(hc.platform.R.id.et_IpAdress);
            m_et_portNum = m_layout.findViewById(hc.platform.R.id.et_portNum);
            m_et_DBName = m_layout.findViewById(hc.platform.R.id.et_DBName);
            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_UserName);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_password);

            m_et_IpAdress.setText("--");
            m_et_portNum.setText("--");
            m_et_DBName.setText("--");
            m_et_UserName.setText("--");
            m_et_password.setText("--");

            // The disabled state stays on these views until type 1, which uses this same panel,
            // enables them again.
            m_et_IpAdress.setEnabled(false);
            m_et_portNum.setEnabled(false);
            m_et_DBName.setEnabled(false);
            m_et_UserName.setEnabled(false);
            m_et_password.setEnabled(false);
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[1]))
        {
            // Full connection settings: IP, port, database name, user and password, all editable.
            // The empty-text checks and the port parse in save apply to these fields.
            m_layout = m_ll_serverset_hc;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);


            m_et_IpAdress = m_layout.findViewById(hc.platform.R.id.et_IpAdress);
            m_et_portNum = m_layout.findViewById(hc.platform.R.id.et_portNum);
            m_et_DBName = m_layout.findViewById(hc.platform.R.id.et_DBName);
            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_UserName);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_password);

            // String concatenation turns the port number into text, so port 1433 becomes "1433",
            // and it turns a null string into the text null.
            m_et_IpAdress.setText("" + info.getStrIp());
            m_et_portNum.setText("" + info.getNPort());
            m_et_DBName.setText("" + info.getStrDbName());
            m_et_UserName.setText("" + info.getStrUserName());
            m_et_password.setText("" + info.getStrPwd());

            // Needed because types 0, 7 and 12 disable these same views in the shared panel.
            m_et_IpAdress.setEnabled(true);
            m_et_portNum.setEnabled(true);
            m_et_DBName.setEnabled(true);
            m_et_UserName.setEnabled(true);
            m_et_password.setEnabled(true);
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[2]))
        {
            // IP, port and check code only. m_et_DBName, m_et_UserName and m_et_password stay null
            // in this branch.
            m_layout = m_ll_serverset_ly_http;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_IpAdress = m_layout.findViewById(hc.platform.R.id.et_IpAdress);
            m_et_portNum = m_layout.findViewById(hc.platform.R.id.et_portNum);
            m_et_CheckCode = m_layout.findViewById(hc.platform.R.id.et_CheckCode);

            m_et_IpAdress.setText("" + info.getStrIp());
            m_et_portNum.setText("" + info.getNPort());
            m_et_CheckCode.setText("" + info.getStrCheckCode());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[3]))
        {
            // The unit number goes in m_et_DanWeiNo and the check code in m_et_CheckCode; save
            // reads back the same two.
            m_layout = m_ll_serverset_jssz;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_DanWeiNo = m_layout.findViewById(hc.platform.R.id.et_DanWeiNo);
            m_et_CheckCode = m_layout.findViewById(hc.platform.R.id.et_CheckCode);

            m_et_DanWeiNo.setText("" + info.getStrDanWeiNO());
            m_et_CheckCode.setText("" + info.getStrCheckCode());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[4]))
        {
            // The numeric user ID is shown as text, and save parses it back with Integer.valueOf,
            // so only whole numbers round-trip.
            m_layout = m_ll_serverset_zjjg;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);


            m_et_ID = m_layout.findViewById(hc.platform.R.id.et_ID);
            m_et_Token = m_layout.findViewById(hc.platform.R.id.et_Token);

            m_et_ID.setText("" + info.getNUserID());
            m_et_Token.setText("" + info.getStrToken());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[5]))
        {
            // Uses this panel's user name and password fields. They share ids with the first
            // panel's fields but are found inside m_ll_serverset_zbl.
            m_layout = m_ll_serverset_zbl;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_UserName);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_password);

            m_et_UserName.setText("" + info.getStrUserName());
            m_et_password.setText("" + info.getStrPwd());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[6]))
        {
            // Only the numeric user ID, which save parses as an int again.
            m_layout = m_ll_serverset_gxjg;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_ID = m_layout.findViewById(hc.platform.R.id.et_ID);
            m_et_ID.setText("" + info.getNUserID());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[8]))
        {
            // Only the unit number.
            m_layout = m_ll_serverset_yqgl;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_DanWeiNo = m_layout.findViewById(hc.platform.R.id.et_DanWeiNo);

            m_et_DanWeiNo.setText("" + info.getStrDanWeiNO());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[9]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[11]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[16]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[17]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[21]))
        {//这几种类型共用同一布局
            // et_sanhe_Com is held in m_et_DanWeiNo and stored as StrDanWeiNO, et_sanhe_devCode as
            // StrCheckCode and et_sanhe_devLight as StrToken. save writes them back the same way.
            m_layout = m_ll_serverset_sanhe;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_DanWeiNo = m_layout.findViewById(hc.platform.R.id.et_sanhe_Com);
            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_sanhe_user);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_sanhe_passWord);
            m_et_devCode = m_layout.findViewById(hc.platform.R.id.et_sanhe_devCode);
            m_et_devLight = m_layout.findViewById(hc.platform.R.id.et_sanhe_devLight);

            m_et_DanWeiNo.setText("" + info.getStrDanWeiNO());
            m_et_UserName.setText("" + info.getStrUserName());
            m_et_password.setText("" + info.getStrPwd());
            m_et_devCode.setText("" + info.getStrCheckCode());
            m_et_devLight.setText("" + info.getStrToken());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[10]))
        {
            // The machine ID view is held in m_et_devCode and stored as StrCheckCode, and the
            // machine name is held in m_et_UserName and stored as StrUserName.
            m_layout = ll_serverset_zhongYan;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_devCode = m_layout.findViewById(hc.platform.R.id.et_Zy_MachineID);
            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_Zy_MachineName);

            m_et_devCode.setText("" + info.getStrCheckCode());
            m_et_UserName.setText("" + info.getStrUserName());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[13]))
        {
            // The three fields map to StrDanWeiNO, StrCheckCode and StrToken. save needs the first
            // and at least one of the other two.
            m_layout = ll_serverset_ShiKuangYun;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_DanWeiNo = m_layout.findViewById(hc.platform.R.id.et_ZJDataSKY_only);
            m_et_devCode = m_layout.findViewById(hc.platform.R.id.et_ZJDataSKY_gyID);
            m_et_devLight = m_layout.findViewById(hc.platform.R.id.et_ZJDataSKY_htID);

            m_et_DanWeiNo.setText("" + info.getStrDanWeiNO());
            m_et_devCode.setText("" + info.getStrCheckCode());
            m_et_devLight.setText("" + info.getStrToken());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[14]))
        {
            // User name and password, in views specific to this panel.
            m_layout = ll_serverset_HuaChen;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_HuaChen_UserName);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_HuaChen_UserPwd);

            m_et_UserName.setText("" + info.getStrUserName());
            m_et_password.setText("" + info.getStrPwd());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[15]))
        {
            // A single field, kept in m_et_UserName and stored as StrUserName; save applies no
            // check to it.
            m_layout = ll_serverset_YiWu;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_yiDong_tester);

            m_et_UserName.setText("" + info.getStrUserName());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[18]))
        {
            // The core id is held in m_et_ID but is read from and written back to StrDanWeiNO, not
            // NUserID. The topic is stored as StrToken.
            m_layout = ll_serverset_JiNanSL;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_ID = m_layout.findViewById(hc.platform.R.id.et_JiNanSL_coreId);
            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_JiNanSL_UserName);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_JiNanSL_Pwd);
            m_et_Token = m_layout.findViewById(hc.platform.R.id.et_JiNanSL_topic);

            m_et_ID.setText("" + info.getStrDanWeiNO());
            m_et_UserName.setText("" + info.getStrUserName());
            m_et_password.setText("" + info.getStrPwd());
            m_et_Token.setText("" + info.getStrToken());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[19]))
        {
            // User name and password; save accepts only the fixed pair it compares against.
            m_layout = ll_serverset_ShenShan;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_RuiCang.setVisibility(View.GONE);

            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_UserName);
            m_et_password = m_layout.findViewById(hc.platform.R.id.et_password);

            m_et_UserName.setText("" + info.getStrUserName());
            m_et_password.setText("" + info.getStrPwd());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[20]))
        {
            // Values here go to setText as they are, without the string concatenation the other
            // branches use.
            m_layout = ll_serverset_RuiCang;
            m_layout.setVisibility(View.VISIBLE);
            m_ll_serverset_hc.setVisibility(View.GONE);
            m_ll_serverset_ly_http.setVisibility(View.GONE);
            m_ll_serverset_jssz.setVisibility(View.GONE);
            m_ll_serverset_zjjg.setVisibility(View.GONE);
            m_ll_serverset_zbl.setVisibility(View.GONE);
            m_ll_serverset_gxjg.setVisibility(View.GONE);
            m_ll_serverset_yqgl.setVisibility(View.GONE);
            m_ll_serverset_sanhe.setVisibility(View.GONE);
            ll_serverset_zhongYan.setVisibility(View.GONE);
            ll_serverset_ShiKuangYun.setVisibility(View.GONE);
            ll_serverset_HuaChen.setVisibility(View.GONE);
            ll_serverset_YiWu.setVisibility(View.GONE);
            ll_serverset_JiNanSL.setVisibility(View.GONE);
            ll_serverset_ShenShan.setVisibility(View.GONE);

            m_et_CheckCode = m_layout.findViewById(hc.platform.R.id.et_RuiCang_htCode);
            m_et_Token = m_layout.findViewById(hc.platform.R.id.et_RuiCang_gyCode);
            m_et_UserName = m_layout.findViewById(hc.platform.R.id.et_RuiCang_People);

            m_et_CheckCode.setText(info.getStrCheckCode());
            m_et_Token.setText(info.getStrToken());
            m_et_UserName.setText(info.getStrUserName());
        }
    }

    /**
     * Records the new position in mnSelPos and in the adapter, then rebuilds the panel. Switching
     * back to a type refills its fields from the stored ServerInfo, so text typed before switching
     * away is replaced.
     */
    private void SwitchUi(int nPos)
    {
        mnSelPos = nPos;
        m_SpAdapter.setSelection(mnSelPos);

        initLayout();
    }

    /**
     * The back key is handled on its first ACTION_DOWN; requiring a repeat count of 0 keeps a held
     * key from calling back() again.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getRepeatCount() == 0)) {
            back();
        }
        // The event still goes to the default handling after back() has called finish().
        return super.dispatchKeyEvent(event);
    }

    /**
     * Leaves without saving. No result is set here, so the caller gets the default canceled
     * result.
     */
    private void back()
    {
        finish();
    }

    /**
     * Validates the visible panel's fields and stores them into the selected ServerInfo, using the
     * same type branches as initLayout, then persists every entry and finishes with a result. Any
     * failed check shows a dialog and returns before the database is touched, and the activity
     * stays open.
     */
    public void save() {
        // The entry's name is replaced by its STR_SERVER_TYPE name before any check. A failed
        // check therefore still leaves this change in memory, and it is written only if save
        // reaches the loop below.
        mServerInfoList.get(mnSelPos).setStrServerName(STR_SERVER_TYPE[mnSelPos]);
        // Types 0, 7 and 12 have nothing to store, so they go straight on to the selection update.
        if(STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[0]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[7]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[12])) {

        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[1]))
        {
            // Each field is checked in display order, and only the first empty one is reported.
            // The check uses the raw text while the stored value is trimmed, so a field holding
            // only spaces passes and is stored as an empty string.
            if(m_et_IpAdress.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "IP地址不能为空");
                return;
            }
            else if(m_et_portNum.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "端口号不能为空");
                return;
            }
            else if(m_et_DBName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "数据库不能为空");
                return;
            }
            else if(m_et_UserName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "用户名不能为空");
                return;
            }
            else if(m_et_password.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "密码不能为空");
                return;
            }

            // The three text fields are stored before the port is parsed. A bad port therefore
            // returns with these already changed in memory, though not in the database.
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrDbName(m_et_DBName.getText().toString().trim());
            // Integer.valueOf throws NumberFormatException for text that is not a decimal int, for
            // example "80a" or "3000000000"; such input is reported and nothing is saved.
            try {
                mServerInfoList.get(mnSelPos).setNPort(Integer.valueOf(m_et_portNum.getText().toString().trim()));
            } catch (NumberFormatException e) {
                alertDialog(Act_ServerSet.this, "端口号格式不正确");
                return;
            }
            mServerInfoList.get(mnSelPos).setStrIp(m_et_IpAdress.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[2]))
        {
            if(m_et_IpAdress.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "IP地址不能为空");
                return;
            }
            else if(m_et_portNum.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "端口号不能为空");
                return;
            }
            else if(m_et_CheckCode.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "上传验证不能为空");
                return;
            }

            // The IP is stored before the port is parsed, so a bad port leaves only the IP changed
            // in memory.
            mServerInfoList.get(mnSelPos).setStrIp(m_et_IpAdress.getText().toString().trim());
            try {
                mServerInfoList.get(mnSelPos).setNPort(Integer.valueOf(m_et_portNum.getText().toString().trim()));
            } catch (NumberFormatException e) {
                alertDialog(Act_ServerSet.this, "端口号格式不正确");
                return;
            }
            mServerInfoList.get(mnSelPos).setStrCheckCode(m_et_CheckCode.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[3]))
        {
            // Both fields are required and are stored trimmed.
            if(m_et_DanWeiNo.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "单位编号不能为空");
                return;
            }
            else if(m_et_CheckCode.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "上传验证不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrDanWeiNO(m_et_DanWeiNo.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrCheckCode(m_et_CheckCode.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[4]))
        {
            // The ID and token are required, and the ID must parse as an int: " 42 " is trimmed
            // and stored as 42, while "4 2" shows the format dialog.
            if(m_et_ID.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "ID不能为空");
                return;
            }
            else if(m_et_Token.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "上传密钥不能为空");
                return;
            }

            try {
                mServerInfoList.get(mnSelPos).setNUserID(Integer.valueOf(m_et_ID.getText().toString().trim()));
            } catch (NumberFormatException e) {
                alertDialog(Act_ServerSet.this, "ID格式不正确");
                return;
            }
            mServerInfoList.get(mnSelPos).setStrToken(m_et_Token.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[5]))
        {
            // The name and password are required and are stored trimmed.
            if(m_et_UserName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "用户名不能为空");
                return;
            }
            else if(m_et_password.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "密码不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[6]))
        {
            // Only the ID is stored, using the same int parse as type 4.
            if(m_et_ID.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "上传ID不能为空");
                return;
            }

            try {
                mServerInfoList.get(mnSelPos).setNUserID(Integer.valueOf(m_et_ID.getText().toString().trim()));
            } catch (NumberFormatException e) {
                alertDialog(Act_ServerSet.this, "上传ID格式不正确");
                return;
            }
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[8]))
        {
            // Only the unit number is required and stored.
            if(m_et_DanWeiNo.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "单位编号不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrDanWeiNO(m_et_DanWeiNo.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[9]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[11]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[16]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[17]) ||
                STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[21]))
        {//这几种类型共用同一布局
            // All five fields are required and are checked in the order they are shown.
            if(m_et_DanWeiNo.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "机构代号不能为空");
                return;
            }
            else if(m_et_UserName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "登录账号不能为空");
                return;
            }
            else if(m_et_password.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "登录密码不能为空");
                return;
            }
            else if(m_et_devCode.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "设备编号不能为空");
                return;
            }
            else if(m_et_devLight.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "设备标识不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrDanWeiNO(m_et_DanWeiNo.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrCheckCode(m_et_devCode.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrToken(m_et_devLight.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[10]))
        {
            // Both fields are required. The device code goes to StrCheckCode and the machine name
            // to StrUserName, matching how initLayout reads them.
            if(m_et_devCode.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "设备编号不能为空");
                return;
            }
            else if(m_et_UserName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "仪器名称不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrCheckCode(m_et_devCode.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[13]))
        {
            // The first field is required on its own. The other two are checked together, so one
            // of them may be empty: a device code "A1" with the other field blank passes and
            // stores "A1" and an empty token.
            if(m_et_DanWeiNo.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "唯一标识不能为空");
                return;
            }
            if(m_et_devCode.getText().toString().equals("") && m_et_devLight.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "钢筋、回弹设备不能同时为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrDanWeiNO(m_et_DanWeiNo.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrCheckCode(m_et_devCode.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrToken(m_et_devLight.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[14]))
        {
            // Both fields are required and are checked one after the other.
            if(m_et_UserName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "用户名称不能为空");
                return;
            }
            if(m_et_password.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "用户密码不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[15]))
        {
            // No check here, so an empty field is stored as an empty user name.
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[18]))
        {
            // All four fields are required. The id is stored in StrDanWeiNO to match how
            // initLayout reads it.
            if(m_et_ID.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "IotCoreid不能为空");
                return;
            }
            else if(m_et_UserName.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "Username不能为空");
                return;
            }
            else if(m_et_password.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "Password不能为空");
                return;
            }
            else if(m_et_Token.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "Topic不能为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrDanWeiNO(m_et_ID.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrToken(m_et_Token.getText().toString().trim());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[19]))
        {
            // isEmpty on the raw text behaves the same as the equals checks in the other branches.
            if(m_et_UserName.getText().toString().isEmpty())
            {
                alertDialog(Act_ServerSet.this, "用户名不能为空");
                return;
            }
            if(m_et_password.getText().toString().isEmpty())
            {
                alertDialog(Act_ServerSet.this, "用户密码不能为空");
                return;
            }
            // Besides being non-empty, the user name and password must each equal a fixed value.
            // The comparison is exact and untrimmed.
            if(!m_et_UserName.getText().toString().equals("GBYAdmin"))
            {
                alertDialog(Act_ServerSet.this, "用户名不正确");
                return;
            }
            if(!m_et_password.getText().toString().equals("PLACEHOLDER_PASSWORD"))
            {
                alertDialog(Act_ServerSet.this, "用户密码不正确");
                return;
            }
            // Stored as typed; both already equal the fixed values checked above.
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString());
            mServerInfoList.get(mnSelPos).setStrPwd(m_et_password.getText().toString());
        }
        else if (STR_SERVER_TYPE[mnSelPos].equals(STR_SERVER_TYPE[20]))
        {
            // One of the two device codes may be empty, but not both. The third field is optional
            // and is stored untrimmed.
            if(m_et_CheckCode.getText().toString().equals("") && m_et_Token.getText().toString().equals(""))
            {
                alertDialog(Act_ServerSet.this, "钢筋、回弹设备号不能同时为空");
                return;
            }

            mServerInfoList.get(mnSelPos).setStrCheckCode(m_et_CheckCode.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrToken(m_et_Token.getText().toString().trim());
            mServerInfoList.get(mnSelPos).setStrUserName(m_et_UserName.getText().toString());
        }
        // Reached only after the chosen branch has passed its checks. Only the entry at mnSelPos
        // ends with bselect true, which initData uses next time to restore mnSelPos, and every
        // entry is written, not just the edited one. With three entries and mnSelPos 1, entries 0
        // and 2 get false and entry 1 gets true.
        for (int i=0;i<mServerInfoList.size();i++)
        {
            if (i == mnSelPos)
            {
                mServerInfoList.get(i).setBselect(true);
            }
            else
            {
                mServerInfoList.get(i).setBselect(false);
            }
            // updateServerInfo runs once per entry, so a list of n entries means n writes.
            DaoUtils.getSingleTon().updateServerInfo(mServerInfoList.get(i));
        }

        // The caller receives the chosen type name under zongJumpFen with result code -111.
        Intent it = new Intent();
        it.putExtra("zongJumpFen", STR_SERVER_TYPE[mnSelPos]);
        this.setResult(-111, it);
        // finish runs only after setResult, so the result is in place when the activity closes.
        finish();
    }

    /**
     * Called by the ViewBinder's listener on the save button. The id check ignores any other view
     * that might share this listener.
     */
    @Override
    @OnClick(R.id.bt_Save)
    public void onClick(View v) {
        if (v.getId() == R.id.bt_Save) {
            save();
        }
    }

    /**
     * Only the spinner sp_ServerSet switches the panel. The position is a list index because the
     * spinner shows mstrArrServerName.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        if (parent.getId() == R.id.sp_ServerSet) {
            SwitchUi(position);
        }
    }

    /**
     * With no selection, the current panel and mnSelPos stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
