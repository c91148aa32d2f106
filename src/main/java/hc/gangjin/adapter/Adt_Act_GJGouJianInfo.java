/*
 * Shows a header row plus one row per short[] record, and the record layout depends on type. Each
 * row's position, thickness and spacing are decoded from its record. The thickness is then checked
 * against bounds built from GangJinGJInfo values. setData supplies the list, type, edit flag, X/Y
 * header choice and gjType together. Values typed into the thickness field, and for type 22 the
 * position field, are clamped and written straight back into the caller's arrays. A changed
 * thickness is reported through the OnDataListener set with addCallBack.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.acommon.utils.Utils_Data;
import hc.gangjin.bean.GangJinGJInfo;

import java.util.ArrayList;

/**
 * @Description:构件检测数据编辑适配器
 */
public class Adt_Act_GJGouJianInfo extends RecyclerView.Adapter<Adt_Act_GJGouJianInfo.MyHolder> {

    private boolean isCanEdit = false; //是否可编辑

    private boolean isX = true; //X 或者 Y ，用于标题显示

    private int type; //梁柱类型  16直柱		17横梁		18多点测		19底板钢构

    /**
     * Only the value 21 is tested here. Together with types 16, 20 and 23 to 26, it shows position
     * and spacing as --.
     */
    private int gjType; //构件类型

    /**
     * Group average for type 22. It is recomputed for the group of each type 22 row when that row
     * is bound.
     */
    private int jgjAvg = 0;

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Row position p reads record p - 1. Edits write into these arrays in place, so the caller's
     * list sees them.
     */
    private ArrayList<short[]> data;

    public void setData(ArrayList<short[]> data, int type, boolean isCanEdit, boolean isX, int gjType) {
        this.isCanEdit = isCanEdit;
        this.isX = isX;
        this.type = type;
        this.data = data;
        this.gjType = gjType;
        notifyDataSetChanged();
    }

    public Adt_Act_GJGouJianInfo(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getItemCount() {
        // Position 0 is always the header, so a null list still yields one row.
        return this.data != null ? this.data.size() + 1 : 1;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_act_gjgoujianinfo, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder mHolder, int position) {

        // Keeps this holder out of the pool for reuse at another position. This matters because
        // the listeners attached below capture this position and write into its record.
        mHolder.setIsRecyclable(false);

        if (position == 0) {

            // Type 17 labels the position and thickness columns by axis. Type 22 relabels the
            // columns as two thicknesses and an average.
            if (type == 17) {
                mHolder.tv_adt_GJInfoNum.setText("序号");
                mHolder.et_adt_GJInfoPo.setText(isX ? "X位置" : "Y位置");
                mHolder.et_adt_GJInfoHD.setText(isX ? "X厚度" : "Y厚度");
                mHolder.et_adt_GJInfoJJ.setText("间距");
                mHolder.adt_GJInfoHG.setText("合格");
            } else if (type == 22) {
                mHolder.tv_adt_GJInfoNum.setText("序号");
                mHolder.et_adt_GJInfoPo.setText("厚度1");
                mHolder.et_adt_GJInfoHD.setText("厚度2");
                mHolder.et_adt_GJInfoJJ.setText("平均");
                mHolder.adt_GJInfoHG.setText("合格");
            } else {
                mHolder.tv_adt_GJInfoNum.setText("序号");
                mHolder.et_adt_GJInfoPo.setText("位置");
                mHolder.et_adt_GJInfoHD.setText("厚度");
                mHolder.et_adt_GJInfoJJ.setText("间距");
                mHolder.adt_GJInfoHG.setText("合格");
            }

        } else {

            // Data rows start at position 1, so the record index is position - 1.
            short numberArr[] = data.get(position - 1);

            int po = 0;
            int hd = 0;
            int jj = 0;

            boolean hg = false;

            // A value passes when it lies between getNXShejiHouDu() - getNDeviationN() and
            // getNXShejiHouDu() + getNDeviationP(), both ends included. For example, 20 with
            // deviations +3 and -2 accepts 18 through 23.
            int thicknessChuanTong = GangJinGJInfo.getInstance().getNXShejiHouDu() + GangJinGJInfo.getInstance().getNDeviationP();
            int thicknessGaoXian = GangJinGJInfo.getInstance().getNXShejiHouDu() - GangJinGJInfo.getInstance().getNDeviationN();


            if (type == 16 || type == 17 || type == 20 || (type >= 23 && type <= 26) || type == 18) {//直柱

                // Bytes 0 and 1 form an unsigned big-endian 16-bit position, so [1, 44] gives 256
                // + 44 = 300. The 0xFF00 and 0xFF masks drop the sign extension of negative
                // shorts.
                po = ((numberArr[0] << 8) & 0xFF00) + (numberArr[1] & 0xFF);
                // Spacing is the distance from the previous record's position, and the first row
                // uses its own position. For example, positions 250 then 300 give spacings 250 and
                // 50.
                if (position == 1) {
                    jj = ((numberArr[0] << 8) & 0xFF00) + (numberArr[1] & 0xFF);
                } else {
                    int shuiliang1 = ((numberArr[0] << 8) & 0xFF00) + (numberArr[1] & 0xFF);
                    int shuiliang2 = ((data.get(position - 2)[0] << 8) & 0xFF00) + (data.get(position - 2)[1] & 0xFF);
                    jj = shuiliang1 - shuiliang2;
                }

                // Thickness is the low byte of element 3.
                hd = (numberArr[3] & 0xFF);

                if (hd <= thicknessChuanTong && hd >= thicknessGaoXian) {
                    hg = true;
                } else {
                    hg = false;
                }

                // With gjType 21, these types show -- for position and spacing; types 17 and 18
                // are excluded from this.
                if ((type == 16 || type == 20 || (type >= 23 && type <= 26)) && gjType == 21) {//间距为钢构加工时
                    po = -1;
                    jj = -1;
                }

            } else if (type == 22) {//高强螺栓

                // 每三行一组，计算组内非零值的平均
                int groupStart = (position - 1) - ((position - 1) % 3);
                // groupStart is the first record index of the three-row group: position 5 is
                // record 4, whose group starts at 3. For example, values 20, 0 and 25 give 45 / 2
                // = 22.5, which rounds to 23. If all three are zero, 0 / 0.0 is NaN and Math.round
                // yields 0.
                if (groupStart < this.data.size()) {
                    this.jgjAvg = 0;
                    int hdNum = 0;
                    for (int i = 0; i < 3; i++) {
                        int index = groupStart + i;
                        if (index < this.data.size()) {
                            int value = this.data.get(index)[2] & 0xFF;
                            if (value != 0) {
                                this.jgjAvg += value;
                                hdNum = hdNum + 1;
                            }
                        }
                    }

                    this.jgjAvg = (int) Math.round(this.jgjAvg * 1.0 / hdNum);

                }

                // Type 22 rows decode no position or thickness; the pass check uses the group
                // average instead.
                po = 0;
                hd = 0;

                jj = this.jgjAvg;

                if (jj <= (thicknessChuanTong) && jj >= (thicknessGaoXian)) {
                    hg = true;
                } else {
                    hg = false;
                }

            } else if (type == 19 || (type >= 27 && type <= 32)) {// 底板钢构 隔板钢构

                // Thickness is the low byte of element 0. Position is element 1 read as a signed
                // short, and spacing is again the difference from the previous record.
                hd = (numberArr[0] & 0xFF);
                po = (int) numberArr[1];
                if (position == 1) {
                    jj = (int) numberArr[1];
                } else {
                    jj = (int) numberArr[1] - data.get(position - 2)[1];
                }

                if (hd <= (thicknessChuanTong) && hd >= (thicknessGaoXian)) {
                    hg = true;
                } else {
                    hg = false;
                }

            }

            // Passing rows are drawn gray and failing rows black. A type matching no branch keeps
            // hg false and shows zeros with ×.
            int colTextGray = ContextCompat.getColor(this.mContext, R.color.color_999999);
            int colTextBlack = ContextCompat.getColor(this.mContext, R.color.color_000000);

            mHolder.tv_adt_GJInfoNum.setTextColor(hg ? colTextGray : colTextBlack);
            mHolder.et_adt_GJInfoPo.setTextColor(hg ? colTextGray : colTextBlack);
            mHolder.et_adt_GJInfoHD.setTextColor(hg ? colTextGray : colTextBlack);
            mHolder.et_adt_GJInfoJJ.setTextColor(hg ? colTextGray : colTextBlack);
            mHolder.adt_GJInfoHG.setTextColor(hg ? colTextGray : colTextBlack);

            if (type == 22) {

                // Both raw thicknesses are set before the text watcher is attached further down,
                // so binding does not trigger it.
                mHolder.et_adt_GJInfoPo.setText(((numberArr[0] & 0xFF) + ""));
                mHolder.et_adt_GJInfoHD.setText(((numberArr[1] & 0xFF) + ""));

                mHolder.et_adt_GJInfoPo.setEnabled(isCanEdit);

                // Labels read group-member, so position 5 shows 2-2.
                mHolder.tv_adt_GJInfoNum.setText((position - 1) / 3 + 1 + "-" + (((position - 1) % 3) + 1));

                // Only the middle row of a group shows the average and the pass mark.
                if (((position - 1) % 3) == 1) {
                    mHolder.et_adt_GJInfoJJ.setText(this.jgjAvg + "");
                    mHolder.adt_GJInfoHG.setText(hg ? "√" : "×");
                } else {
                    mHolder.et_adt_GJInfoJJ.setText("");
                    mHolder.adt_GJInfoHG.setText("");
                }

                // The divider appears under the last row of each group: positions 3, 6, 9 and so
                // on.
                if (position % 3 == 0) {
                    mHolder.viewLine.setVisibility(View.VISIBLE);
                } else {
                    mHolder.viewLine.setVisibility(View.GONE);
                }

            } else {

                // Numbers below 10 get a leading zero: 7 shows 07 and 12 shows 12.
                mHolder.tv_adt_GJInfoNum.setText(position < 10 ? ("0" + position) : (position + ""));

                if (po == -1) {
                    mHolder.et_adt_GJInfoPo.setText("--");
                } else {
                    mHolder.et_adt_GJInfoPo.setText(po + "");
                }
                // Outside type 22, the position field is always disabled.
                mHolder.et_adt_GJInfoPo.setEnabled(false);

                mHolder.et_adt_GJInfoHD.setText(hd + "");

                if (jj == -1) {
                    mHolder.et_adt_GJInfoJJ.setText("--");
                } else {
                    mHolder.et_adt_GJInfoJJ.setText(jj + "");
                }

                mHolder.adt_GJInfoHG.setText(hg ? "√" : "×");

            }

            // Spacing is never editable. Thickness is editable only when isCanEdit is set.
            mHolder.et_adt_GJInfoJJ.setEnabled(false);
            mHolder.et_adt_GJInfoHD.setEnabled(isCanEdit);

            // Text as bound. A later edit notifies the listener only if the final text differs
            // from this.
            String oldNumber = mHolder.et_adt_GJInfoHD.getText().toString();
            mHolder.et_adt_GJInfoHD.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // The element that receives the thickness follows the same type split as the
                    // decoding above: element 3, element 1 or element 0.
                    String number1 = mHolder.et_adt_GJInfoHD.getText().toString();

                    // An emptied field stores 1 but keeps its empty text. It returns before the
                    // listener is told.
                    if (number1 == null || number1.equals("")) {
                        if (type == 16 || type == 17 || type == 20 || (type >= 23 && type <= 26) || type == 18) {//直柱
                            data.get(position - 1)[3] = (short) 1;
                        } else if (type == 22) {
                            data.get(position - 1)[1] = (short) 1;
                            // The sum is halved and rounded: 21 and 24 store 23.
                            data.get(position - 1)[2] = (short) Math.round((data.get(position - 1)[0] + data.get(position - 1)[1]) / 2.0);
                        } else if (type == 19 || (type >= 27 && type <= 32)) {
                            data.get(position - 1)[0] = (short) 1;
                        }
                        return false;
                    }

                    if (Utils_Data.isNumeric(number1)) {
                        int number = Integer.parseInt(number1);

                        // The value is limited to the short range before clamping.
                        number = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, number));

                        // After the short-range limit, the value is clamped to 1..210 and the
                        // field is rewritten, so 0 becomes 1 and 250 becomes 210. 210 still fits
                        // in the low byte that the decoding reads back.
                        if (number <= 0) {
                            number = 1;
                            mHolder.et_adt_GJInfoHD.setText(number + "");
                        } else if (number > 210) {
                            number = 210;
                            mHolder.et_adt_GJInfoHD.setText(number + "");
                        }

                        if (type == 16 || type == 17 || type == 20 || (type >= 23 && type <= 26) || type == 18) {//直柱
                            data.get(position - 1)[3] = (short) number;
                        } else if (type == 22) {
                            data.get(position - 1)[1] = (short) number;
                            data.get(position - 1)[2] = (short) Math.round((data.get(position - 1)[0] + data.get(position - 1)[1]) / 2.0);
                        } else if (type == 19 || (type >= 27 && type <= 32)) {
                            data.get(position - 1)[0] = (short) number;
                        }

                    } else {
                        // Non-numeric text is replaced by 1, and 1 is stored.
                        mHolder.et_adt_GJInfoHD.setText("1");

                        if (type == 16 || type == 17 || type == 20 || (type >= 23 && type <= 26) || type == 18) {//直柱
                            data.get(position - 1)[3] = (short) 1;
                        } else if (type == 22) {
                            data.get(position - 1)[1] = (short) 1;
                            data.get(position - 1)[2] = (short) Math.round((data.get(position - 1)[0] + data.get(position - 1)[1]) / 2.0);
                        } else if (type == 19 || (type >= 27 && type <= 32)) {
                            data.get(position - 1)[0] = (short) 1;
                        }

                    }

                    // addCallBack must have been called before any edit reaches here, because the
                    // listener is invoked without a check.
                    if (!oldNumber.equals(mHolder.et_adt_GJInfoHD.getText().toString())) {
                        mOnDataListener.refreshViewDraw(mHolder.et_adt_GJInfoHD.getText().toString(), true, position - 1);
                    }

                    // Returning false leaves the editor action to its default handling.
                    return false;
                }
            });

            // Runs on every change of the position field. Only type 22 stores the value, as
            // element 0, and recomputes the average in element 2. Setting the clamped text inside
            // this callback calls it again, and that second pass finds an in-range value and
            // stops.
            mHolder.et_adt_GJInfoPo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String number1 = mHolder.et_adt_GJInfoPo.getText().toString();
                    // An empty position field stores 1 for type 22 and nothing for other types.
                    // Position edits never notify the listener.
                    if (number1 == null || number1.equals("")) {

                        if (type == 22) {
                            data.get(position - 1)[0] = (short) 1;
                            data.get(position - 1)[2] = (short) Math.round((data.get(position - 1)[0] + data.get(position - 1)[1]) / 2.0);
                        }

                        return;
                    }

                    if (Utils_Data.isNumeric(number1)) {
                        int number = Integer.parseInt(number1);

                        number = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, number));

                        if (number <= 0) {
                            number = 1;
                            mHolder.et_adt_GJInfoPo.setText(number + "");
                        } else if (number > 210) {
                            number = 210;
                            mHolder.et_adt_GJInfoPo.setText(number + "");
                        }

                        if (type == 22) {
                            data.get(position - 1)[0] = (short) number;
                            data.get(position - 1)[2] = (short) Math.round((data.get(position - 1)[0] + data.get(position - 1)[1]) / 2.0);
                        }

                    } else {
                        mHolder.et_adt_GJInfoPo.setText("1");

                        if (type == 22) {
                            data.get(position - 1)[0] = (short) 1;
                            data.get(position - 1)[2] = (short) Math.round((data.get(position - 1)[0] + data.get(position - 1)[1]) / 2.0);
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }


    }

    /**
     * Views are bound by ButterKnife.bind through the generated MyHolder ViewBinder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adt_GJInfoNum) //序号
                TextView tv_adt_GJInfoNum;

        @BindView(R.id.et_adt_GJInfoPo) //位置
                EditText et_adt_GJInfoPo;

        @BindView(R.id.et_adt_GJInfoHD) //厚度
                EditText et_adt_GJInfoHD;

        @BindView(R.id.et_adt_GJInfoJJ) //间距
                EditText et_adt_GJInfoJJ;

        @BindView(R.id.adt_GJInfoHG) //合格
                TextView adt_GJInfoHG;

        @BindView(R.id.viewLine)
        View viewLine;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives thickness changes with the new text, true, and the record index.
     */
    private OnDataListener mOnDataListener;

    /**
     * 注册数据变化回调
     */
    public void addCallBack(OnDataListener onDataListener) {
        this.mOnDataListener = onDataListener;
    }


    /**
     * 数据变化回调
     */
    public interface OnDataListener {
        /**
         * 用户数据改变回调
         */
        void refreshViewDraw(String huddleText, boolean isState, int cunHuoNumberIndex);
    }


}
