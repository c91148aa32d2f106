/*
 * Supplies five fixed images to a looping RollPagerView. Each getView call builds a new full-size,
 * center-cropped ImageView for the image at that index. getRealCount reports the array length as
 * the number of distinct pages.
 */
package hc.acommon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import hc.R;

public class Adt_Act_Platform extends LoopPagerAdapter {

    /**
     * getView indexes this array directly, so it needs positions from 0 to 4, below getRealCount.
     */
    private int[] imgs = {
            R.mipmap.iv_rollview_one,
            R.mipmap.iv_rollview_two,
            R.mipmap.iv_rollview_three,
            R.mipmap.iv_rollview_four,
            R.mipmap.iv_rollview_five,
    };

    public Adt_Act_Platform(RollPagerView viewPager) {
        super(viewPager);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setImageResource(imgs[position]);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    //返回数据的真正的个数
    @Override
    protected int getRealCount() {
        return imgs.length;
    }

}
