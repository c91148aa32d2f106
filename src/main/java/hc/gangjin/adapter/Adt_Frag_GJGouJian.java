/*
 * Shows a list of GangJinGJInfo records in a RecyclerView and counts, per record, how many
 * measurements fall inside the design value plus or minus its tolerances. setData swaps in the
 * list and redraws. onBindViewHolder then decodes the record's byte results according to its data
 * type byte and writes the in-tolerance count back with setNHeGeHouDuCnt. It also fills the row's
 * labels, date, picture and selection image. Touches on four parts of the row go to one
 * OnCliclStyle listener as a type code plus the row position, so the owner must call
 * setOnCliclStyle for rows to react.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.acommon.utils.Utils_Data;
import hc.gangjin.bean.GangJinGJInfo;

import java.util.ArrayList;
import java.util.List;

public class  Adt_Frag_GJGouJian extends RecyclerView.Adapter<Adt_Frag_GJGouJian.MyHodler>{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GangJinGJInfo> data;
    public Adt_Frag_GJGouJian(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list reference without copying it and redraws all rows; null is allowed and shows
     * no rows because getItemCount then returns 0.
     */
    public void setData(List<GangJinGJInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = mInflater.inflate(R.layout.adt_gjgoujianlist,parent,false);
        return new MyHodler(view);
    }

    @Override
    public void onBindViewHolder(MyHodler holder, final int position) {
        final int finalPosition = position;
        // data is non-null here, since rows only exist while getItemCount is above zero.
        GangJinGJInfo gangJinGJInfo = data.get(finalPosition);
        holder.tv_itemGJGouJianNum.setText(gangJinGJInfo.getStrGjNo());
        byte nGjType = gangJinGJInfo.getNDataType();   //数据帧类型，用于区分分析哪种数据
        byte[] bTestData = gangJinGJInfo.getBTestData();  //字节测量结果
        byte nDeviationP = gangJinGJInfo.getNDeviationP();  //正公差
        // Tolerances outside 0..10, such as a negative stored byte, are replaced by the value
        // Utils_Data.getGangJinNPData returns for the record's NGJType; true requests the upper
        // tolerance and false the lower.
        if(nDeviationP<0||nDeviationP>10){
            nDeviationP= Utils_Data.getGangJinNPData(true,gangJinGJInfo.getNGJType());
        }
        byte nDeviationN = gangJinGJInfo.getNDeviationN();  //负公差
        if(nDeviationN<0||nDeviationN>10){
            nDeviationN= Utils_Data.getGangJinNPData(false,gangJinGJInfo.getNGJType());
        }
        short nXShejixi = gangJinGJInfo.getNXShejiHouDu(); //设计厚度
        // Raised once per accepted reading by whichever case matches below; type 18 and unlisted
        // types leave it at 0.
        short nHeGeX = 0;   //合格数量
        //以下为字节数据解析验证步骤
        short[] sData = null;
        switch (nGjType){  //根据数据类型处理所有数据。
            case 16:
            case 20:
            case 23:
            case 24:
            case 25:
            case 26:
                if(nGjType==16){
                    holder.tv_itemGJGouJianCType.setText("厚度检测");
                }else if(nGjType==20){
                    holder.tv_itemGJGouJianCType.setText("避箍筋检测");
                }else if(nGjType==23){
                    holder.tv_itemGJGouJianCType.setText("反向检测");
                }else if(nGjType==24){
                    holder.tv_itemGJGouJianCType.setText("反向取值");
                }else if(nGjType==25){
                    holder.tv_itemGJGouJianCType.setText("凹面检测");
                }else if(nGjType==26){
                    holder.tv_itemGJGouJianCType.setText("凸面检测");
                }
                // Walks bTestData in 4-byte groups and tests only the last byte of each group.
                // Bytes left over when the length is not a multiple of 4 never complete a group,
                // so they are not counted.
                for(int i=0;i<bTestData.length;i++) {
                    if ((i % 4) == 0) {   //4个字节为一组
                        sData = new short[4];
                    }
                    sData[i % sData.length] = (short) bTestData[i];
                    if(i % sData.length==sData.length-1){
                        // The byte was sign-extended when widened to short, so & 0xff restores
                        // 0..255; a stored byte of -56 reads as 200. With nXShejixi 30,
                        // nDeviationN 2 and nDeviationP 3, readings 28 through 33 count.
                        int nStartData=(sData[sData.length-1])&0xff;
                        if(nStartData>=nXShejixi-nDeviationN&&nStartData<=nXShejixi+nDeviationP){
                            nHeGeX++;
                        }
                    }
                }
                break;
            case 17:
                holder.tv_itemGJGouJianCType.setText("网格检测");
                // Uses the same 4-byte grouping; the fourth byte of each group is checked against
                // the tolerance window whatever sData[2] holds.
                for(int i=0;i<bTestData.length;i++) {
                    if ((i % 4) == 0) {   //表示4个数据帧是一组
                        sData = new short[4];
                    }
                    sData[i % sData.length] = (short) bTestData[i];
                    if(i % sData.length==sData.length-1){
                        if(sData[2]==1){   //可能会横向，或是竖向
                            int nStartData=(sData[3])&0xff;
                            if(nStartData>=nXShejixi-nDeviationN&&nStartData<=nXShejixi+nDeviationP){
                                nHeGeX++;
                            }
                        }else {
                            int nStartData=(sData[3])&0xff;
                            if(nStartData>=nXShejixi-nDeviationN&&nStartData<=nXShejixi+nDeviationP){
                                nHeGeX++;
                            }
                        }
                    }
                }
                break;
            case 18:
                holder.tv_itemGJGouJianCType.setText("剖面扫描");
                break;
            case 19:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                if(nGjType==19){
                    holder.tv_itemGJGouJianCType.setText("波形扫描");
                }else if(nGjType==27){
                    holder.tv_itemGJGouJianCType.setText("反向检测");
                }else if(nGjType==28){
                    holder.tv_itemGJGouJianCType.setText("反向取值");
                }else if(nGjType==29){
                    holder.tv_itemGJGouJianCType.setText("凹面检测");
                }else if(nGjType==30){
                    holder.tv_itemGJGouJianCType.setText("凸面检测");
                }else if(nGjType==32){
                    holder.tv_itemGJGouJianCType.setText("高低筋检测");
                }
                // Uses 2-byte pairs; only the first byte of each pair is tested and the second is
                // not read.
                for(int i=0;i<bTestData.length;i++) {
                    if ((i % 2) == 0) {   //2个字节为一组
                        sData = new short[2];
                    }
                    sData[i % sData.length] = (short) bTestData[i];
                    if(i % sData.length==sData.length-1){
                        // Not masked, so the byte is read as -128..127. The > 0 test skips zero
                        // and negative readings, so a stored 200 arrives as -56 and is never
                        // counted.
                        int nStartData=(sData[0]);
                        if(nStartData>0&&nStartData>=nXShejixi-nDeviationN&&nStartData<=nXShejixi+nDeviationP){
                            nHeGeX++;
                        }
                    }
                }
                break;
            case 22:   //每三组数据取平均值判断是否合格
                holder.tv_itemGJGouJianCType.setText("JGJ扫描");
                List<short[]> lsData = new ArrayList<>();
                // Reads 3-byte triples and keeps each complete triple in lsData. Each time the
                // list reaches a multiple of 3 triples (every 9 bytes), the third bytes of the
                // latest three triples are averaged and that average is tested.
                for(int i=0;i<bTestData.length;i++) {
                    int nDt=i%3;
                    if (nDt == 0) {
                        sData = new short[3];
                    }
                    sData[nDt] = (short) bTestData[i];
                    if(nDt ==2){
                        lsData.add(sData);
                        if(lsData.size()%3==0){
                            int nSum=0;  //三个的合
                            int nChangdu=0; //有效个数
                            // Zero readings are left out of both the sum and the count. For
                            // example, 30, 0 and 33 give 63 over 2, which is 31.5, and Math.round
                            // makes it 32.
                            for(int j=1;j<=3;j++){
                                int nZX=lsData.get(lsData.size() - j)[2];  //当前值
                                nZX=nZX&0xff;
                                if(nZX!=0) {
                                    nChangdu++;
                                    nSum = nSum + nZX;
                                }
                            }
                            double dd=(nSum*1.0)/(nChangdu);
                            int nPingjun = (int) Math.round(dd);
                            if(nPingjun>=nXShejixi-nDeviationN&&nPingjun<=nXShejixi+nDeviationP){
                                nHeGeX++;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The count is stored on the record on every bind, so the bean holds the value from the
        // last time the row was drawn.
        gangJinGJInfo.setNHeGeHouDuCnt((short)nHeGeX);
        // Only upload status 2 shows the uploaded label; any other value shows the not-uploaded
        // one.
        if(gangJinGJInfo.getNUpLoadStatu()==2) {
            holder.tv_itemGJGouJianIsUp.setText("已上传");
        }else{
            holder.tv_itemGJGouJianIsUp.setText("未上传");
        }
        // For type 22 the row shows NSaveDotCnt divided by 3 with integer division, so 10 saved
        // dots display as 3. Other types show NGangJingNumber as stored.
        if(nGjType==22) {   //JGJ扫描，钢筋数量除以3
            holder.tv_itemGJGouJianGJNum.setText(""+(gangJinGJInfo.getNSaveDotCnt()/3));
            if(gangJinGJInfo.getNGangJingNumber()!=0) {
                int pingjunghege = gangJinGJInfo.getNGangJingNumber() / 3;
            }
        }else{
            holder.tv_itemGJGouJianGJNum.setText(""+gangJinGJInfo.getNGangJingNumber());
            if(gangJinGJInfo.getNGangJingNumber()!=0) {
                long l = Math.round(gangJinGJInfo.getNHeGeHouDuCnt() * 100 / gangJinGJInfo.getNGangJingNumber());
            }
        }
        String strDate = gangJinGJInfo.getStrTestTime();  //获取测量时间
        //时间格式为 yyyy/MM/dd HH:mm:ss，取日期部分并转为 yyyy-MM-dd
        if(strDate.contains(" ")){   //取前半部
            String[] time = strDate.split(" ");
            strDate=time[0];
        }
        strDate=strDate.replace("/","-");
        holder.tv_itemGJGouJianDate.setText(strDate);

        // An empty path shows the placeholder picture. Otherwise the file at that path is decoded
        // again on every bind and set as the image's background.
        if(gangJinGJInfo.getStrPicAdress1().equals("")){
            holder.imgGYGjItem.setBackgroundResource(R.mipmap.iv_picture);
        }else {
            mDrawable = new BitmapDrawable(BitmapFactory.decodeFile(gangJinGJInfo.getStrPicAdress1()));
            holder.imgGYGjItem.setBackground(mDrawable);
        }

        // The selection is drawn as a background image chosen from getBSelect; the CheckBox's own
        // checked state is not set here.
        if(gangJinGJInfo.getBSelect()){
            holder.cb_GJGouJianNum.setBackgroundResource(R.mipmap.checkbox_all_true);
        }else{
            holder.cb_GJGouJianNum.setBackgroundResource(R.mipmap.checkbox_false);
        }
        // Listeners are replaced on each bind and carry finalPosition, the position at bind time.
        // Returning true consumes the long press, so it does not also fire as a click.
        holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mOnCliclStyle!=null){
                    mOnCliclStyle.onClick(4,finalPosition);
                }
                return true;
            }
        });

        holder.ll_itemGJGouJianCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCliclStyle!=null){
                    mOnCliclStyle.onClick(1,finalPosition);
                }
            }
        });
        holder.ll_GJGouJianNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCliclStyle!=null){
                    mOnCliclStyle.onClick(3,finalPosition);
                }
            }
        });
        holder.imgGYGjItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCliclStyle!=null){
                    mOnCliclStyle.onClick(2,finalPosition);
                }
            }
        });
        // Shows a one-based row number padded to two digits: position 4 shows "05" and position 11
        // shows "12".
        int nIndex=finalPosition+1;
        holder.tv_itemGJGouJianLNum.setText(nIndex<10?"0"+nIndex:nIndex+"");  //榜号
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * One field shared by all rows; it is overwritten on each bind that loads a picture.
     */
    private BitmapDrawable mDrawable;

    /**
     * type is the code for the part of the row touched (1 content area, 2 picture, 3 number area,
     * 4 long press on the row), and id is the row position.
     */
    public interface OnCliclStyle{
        void onClick(int type,int id);
    }

    /**
     * Null until setOnCliclStyle is called; every handler checks for null, so taps do nothing
     * until a listener is set.
     */
    private OnCliclStyle mOnCliclStyle;

    public void setOnCliclStyle(OnCliclStyle onCliclStyle) {
        mOnCliclStyle = onCliclStyle;
    }


    class MyHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item) LinearLayout ll_item;
        @BindView(R.id.cb_GJGouJianNum) CheckBox cb_GJGouJianNum;  //选择全部或者多选按钮
        @BindView(R.id.tv_itemGJGouJianLNum) TextView tv_itemGJGouJianLNum;     //钢筋榜号
        @BindView(R.id.ll_GJGouJianNum) LinearLayout ll_GJGouJianNum;   //钢筋信息
        @BindView(R.id.ll_itemGJGouJianCon) LinearLayout ll_itemGJGouJianCon;   //钢筋信息
        @BindView(R.id.tv_itemGJGouJianNum) TextView tv_itemGJGouJianNum;       //钢筋构件编号
        @BindView(R.id.tv_itemGJGouJianGJNum) TextView tv_itemGJGouJianGJNum;   //钢筋测量钢筋数量
        @BindView(R.id.tv_itemGJGouJianCType) TextView tv_itemGJGouJianCType;   //钢筋测量类型
        @BindView(R.id.tv_itemGJGouJianIsUp) TextView tv_itemGJGouJianIsUp;   //钢筋是否上传
        @BindView(R.id.tv_itemGJGouJianDate) TextView tv_itemGJGouJianDate;   //筋的测量日期
        @BindView(R.id.imgGYGjItem) ImageView imgGYGjItem;       //钢筋构件图片
        public MyHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
