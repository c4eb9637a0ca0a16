/*
 * Pager adapter that builds one view per GuidePageBean for the guide ViewPager. instantiateItem
 * inflates an item, binds a ViewHolder to it, sets the page image, shows the text button only at
 * position 2 and adds the view to the container. The view itself serves as the page key, which
 * isViewFromObject and destroyItem depend on. A click on the button goes to whatever
 * OnClickNextListener is set at click time.
 */
package com.bravofen.sh.app.module.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.guide.bean.GuidePageBean;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    public Context mContext;
    public List<GuidePageBean> mList;
    public LayoutInflater layoutInflater;
    public OnClickNextListener onClickNextListener;

    public GuidePageAdapter(Context mContext, List<GuidePageBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * object is the view returned by instantiateItem, so it can be cast and removed directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Page count follows the shared list, so a list with three entries gives three pages.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough to match
        // them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        GuidePageBean bean = mList.get(position);
        // With a null parent the inflater ignores the item root's layout params; the container
        // supplies sizing when the view is added.
        View view = layoutInflater.inflate(R.layout.item_guide_page, null);
        ViewHolder holder = new ViewHolder(view);
        holder.ivGuidePage.setImageResource(bean.getResId());
        // only the last page shows the "next" button
        if(position == 2){
            holder.tvGuidePage.setVisibility(View.VISIBLE);
        }else {
            holder.tvGuidePage.setVisibility(View.GONE);
        }
        // The listener field is read on each click, so setting it after pages exist still works;
        // while it is null, clicks do nothing.
        holder.tvGuidePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickNextListener != null){
                    onClickNextListener.onClickNext();
                }
            }
        });
        // The view must be added to the container before it is returned, or the pager has nothing
        // to display.
        container.addView(view);
        return view;
    }

    public void setOnClickNextListener(OnClickNextListener onClickNextListener) {
        this.onClickNextListener = onClickNextListener;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_guide_page)
        public ImageView ivGuidePage;
        @BindView(R.id.tv_guide_page)
        public TextView tvGuidePage;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickNextListener{
        void onClickNext();
    }
}
