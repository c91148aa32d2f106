/*
 * Shows a caller-supplied list of views as ViewPager pages, using each view itself as its page
 * key. instantiateItem adds the view at that index to the pager, and destroyItem removes it. After
 * notifyDataSetChanged, getItemPosition reports POSITION_NONE so that existing pages are rebuilt.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class Adt_Act_GJ_PicturePager extends PagerAdapter {
	private Context mContext;
	private ArrayList<View> mImageViews;// pager下标对应的view集合

	public Adt_Act_GJ_PicturePager(Context context, ArrayList<View> mList) {
		this.mContext = context;
		mImageViews = mList;
	}
	/**
	 * Set to getCount() by notifyDataSetChanged and decremented on each getItemPosition call; with
	 * 3 views, the next 3 queries return POSITION_NONE and later ones fall back to the default.
	 */
	private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

	@Override
	public int getCount() {
		return mImageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(mImageViews.get(position));
		return mImageViews.get(position);
	}

}
