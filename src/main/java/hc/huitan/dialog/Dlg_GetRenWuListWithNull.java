/*
 * Dialog that lists tasks in a RecyclerView through Adt_Dlg_RenWuNull, with OK and cancel buttons
 * wired by annotations. setLayout supplies the layout, and initView attaches a vertical
 * LinearLayoutManager and the adapter. A caller may register an OnRenWuChoiceLisenter, which is
 * kept in a field.
 */
package hc.huitan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.huitan.adapter.Adt_Dlg_RenWuNull;

import java.util.ArrayList;
import java.util.List;

public class Dlg_GetRenWuListWithNull extends Base_Dlg {
    private Adt_Dlg_RenWuNull adt_dlg_renWuNull;
    private List<Object>     data     = new ArrayList<>();
    private Context          context;

    /**
     * Each constructor keeps the context because initView needs it for the adapter and the layout
     * manager. The constructors are protected, so only this package or a subclass can create the
     * dialog.
     */
    protected Dlg_GetRenWuListWithNull(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    protected Dlg_GetRenWuListWithNull(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected Dlg_GetRenWuListWithNull(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }
    @Override
    protected void initView() {
        // Expects rlv_getRWNull_showList to be bound already; otherwise setLayoutManager throws a
        // NullPointerException.
        adt_dlg_renWuNull=new Adt_Dlg_RenWuNull(context);

        rlv_getRWNull_showList.setLayoutManager(new LinearLayoutManager(context));
        rlv_getRWNull_showList.setAdapter(adt_dlg_renWuNull);
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_getrenwulistwithnull;
    }
    public  interface OnRenWuChoiceLisenter{
        /**
         * Receives the chosen item as a plain Object.
         */
        void choice(Object rewu);

    }

    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;
    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter){
        this.onRenWuChoiceLisenter=onRenWuChoiceLisenter;
    }
    @OnClick({R.id.bt_getRWNull_Ok, R.id.bt_getRWNull_Cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getRWNull_Ok:
                break;
            case R.id.bt_getRWNull_Cancel:
                break;
        }
    }

    @BindView(R.id.rlv_getRWNull_showList)
    RecyclerView rlv_getRWNull_showList;
}
