/*
 * Lists rule files read from the database and opens Act_RulesName for the one tapped.
 * onActivityCreated sets the title and then loads the list once through DaoUtils into an
 * Adt_Frag_RulesFile adapter. The fragment is its own item-click listener and passes the chosen
 * entry's rule file type as the StrRuleFileType extra.
 */
package hc.acommon.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_RulesName;
import hc.acommon.adapter.Adt_Frag_RulesFile;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.RuleFileInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Frag_Rules;

import java.util.List;

@SuppressLint("ValidFragment")
public class Frag_Rules extends Base_Fragment<Frag_Rules, Per_Frag_Rules> implements AdapterView.OnItemClickListener {

    /**
     * The same list instance is given to the adapter, so a row position indexes straight into it.
     */
    private List<RuleFileInfo> mRuleFileInfoList;
    private Intent mIntent;

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.lv_RuleFile)
    ListView m_lv_RuleFile;

    @Override
    protected Per_Frag_Rules createPresenter() {
        return new Per_Frag_Rules();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_rules, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        initData();
    }

    private void initData() {
        // The query runs only here, and onHiddenChanged does not reload it, so rows added later
        // appear only after the activity is created again.
        mRuleFileInfoList = DaoUtils.getSingleTon().queryAllRuleFileInfo();
        Adt_Frag_RulesFile adt_frag_rulesFile = new Adt_Frag_RulesFile(getContext(), mRuleFileInfoList);
        m_lv_RuleFile.setAdapter(adt_frag_rulesFile);
        m_lv_RuleFile.setOnItemClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initTitle() {
        m_zview_Act_Title.setTitle("规程");

        m_zview_Act_Title.setBackVisible(false);
        m_zview_Act_Title.setFunctionVisible(false, 0, "", 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a null list and an out-of-range position; with three items, a position of
        // 3 is skipped.
        if (mRuleFileInfoList != null && mRuleFileInfoList.size() > position) {
            // One Intent is reused for every tap, and each putExtra overwrites the previous rule
            // type.
            if (mIntent == null) {
                mIntent = new Intent(getContext(), Act_RulesName.class);
            }

            mIntent.putExtra("StrRuleFileType", mRuleFileInfoList.get(position).getStrRuleFileType());
            mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(mIntent);
        }
    }

    public void initView() {}
}
