/*
 * A form row view that inflates one layout holding a title, a required marker, a value text view
 * and edit field, a link arrow, a code button, a photo list and a stepper. It reads styling from
 * XML attributes, applies it, and then setType shows only the children that belong to the chosen
 * field type and wires that type's listeners. Callers read entered text through getValue or
 * getStepperValue and receive clicks and text changes through the three listener interfaces. Setup
 * runs only in the two-argument constructor; the other constructors call only the superclass.
 */
package com.bravofen.sh.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.bean.LBPhotoBean;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.KeyboardUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.bravofen.sh.app.view.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class YanField extends LinearLayout {
    /**
     * Assigned only in the two-argument constructor, before initAttrs needs it.
     */
    public Context mContext;
    public View contentView;
    /**
     * Raw XML attribute strings, compared by exact text later; mType is overwritten by each
     * setType call.
     */
    public String mTitle, mValue, mHint, mType, mInputType, mValueGravity, mTitleStyle, mValueStyle;
    /**
     * mFieldHeight is in dp and converted in initViews; mPhotoNumber is the photo count at which
     * setPhotos stops adding the empty trailing entry.
     */
    public int mFieldHeight, mTitleColor, mValueColor, mValueSize, mPhotoNumber;
    public boolean mIsNeed, mIsTakePhoto, mShowBottom;

    public TextView tvTitle;
    public TextView tvValue;
    public TextView tvNeed;
    public TextView tvGetCode;
    public EditText etValue;
    public EditTextWithBt etStepper;
    public ImageView ivLink, ivDelete;
    public View viewLine;
    public RecyclerView rvPhoto;

    /**
     * Backing list shared with mImageAdapter, which is built over this same list so in-place edits
     * show after notifyDataSetChanged.
     */
    public List<String> mPhoto = new ArrayList<>();
    public ImageAdapter mImageAdapter;
    public OnClickLinkListener onClickLinkListener;
    public OnClickPhotoListener onClickPhotoListener;
    public OnValueChangeListener onValueChangeListener;
    /**
     * Kept so a later cell_edit setType can remove the earlier watcher.
     */
    public TextWatcher mValueWatcher;

    /**
     * Fills the attribute fields with defaults where the XML omits them: height 44, value size 14,
     * color c63 for title and value, bottom line shown, photo number 1.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.YanField);
        mFieldHeight = typedArray.getInteger(R.styleable.YanField_field_height, 44);
        mIsNeed = typedArray.getBoolean(R.styleable.YanField_field_is_need, false);
        mTitle = typedArray.getString(R.styleable.YanField_field_title);
        mTitleStyle = typedArray.getString(R.styleable.YanField_field_title_style);
        mTitleColor = typedArray.getColor(R.styleable.YanField_field_title_color, ContextCompat.getColor(mContext, R.color.c63));
        mValue = typedArray.getString(R.styleable.YanField_field_value);
        mValueStyle = typedArray.getString(R.styleable.YanField_field_value_style);
        mValueColor = typedArray.getColor(R.styleable.YanField_field_value_color, ContextCompat.getColor(mContext, R.color.c63));
        mHint = typedArray.getString(R.styleable.YanField_field_hint);
        mType = typedArray.getString(R.styleable.YanField_field_type);
        mInputType = typedArray.getString(R.styleable.YanField_field_input_type);
        mValueGravity = typedArray.getString(R.styleable.YanField_field_value_gravity);
        mValueSize = typedArray.getInteger(R.styleable.YanField_field_value_size, 14);
        mShowBottom = typedArray.getBoolean(R.styleable.YanField_field_show_bottom, true);
        mPhotoNumber = typedArray.getInteger(R.styleable.YanField_field_photo_number, 1);
        typedArray.recycle();
    }

    private void initViews() {
        // Inflated with no parent, so its layout params are set by hand below before it is added
        // to this view.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_yan_cell, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A height of 44 is passed to DimenUtils.dip2px to get pixels for this screen density.
        layoutParams.height = DimenUtils.dip2px(mContext, mFieldHeight);
        contentView.setLayoutParams(layoutParams);
        tvNeed = contentView.findViewById(R.id.tv_field_is_need);
        tvTitle = contentView.findViewById(R.id.tv_field_title);
        tvValue = contentView.findViewById(R.id.tv_field_value);
        etValue = contentView.findViewById(R.id.et_field_value);
        ivLink = contentView.findViewById(R.id.iv_field_link);
        ivDelete = contentView.findViewById(R.id.iv_field_delete);
        tvGetCode = contentView.findViewById(R.id.tv_field_get_code);
        viewLine = contentView.findViewById(R.id.view_line);
        rvPhoto = contentView.findViewById(R.id.rv_field);
        rvPhoto = contentView.findViewById(R.id.rv_field);
        etStepper = contentView.findViewById(R.id.et_field_stepper);

        // Both the text view and the edit field get the same hint, value, size and color because
        // setType decides which of them is visible.
        tvTitle.setText(mTitle);
        tvValue.setHint(mHint);
        tvValue.setText(mValue);
        etValue.setHint(mHint);
        etValue.setText(mValue);
        tvValue.setTextSize(mValueSize);
        etValue.setTextSize(mValueSize);
        tvTitle.setTextColor(mTitleColor);
        tvValue.setTextColor(mValueColor);
        etValue.setTextColor(mValueColor);

        if (mIsNeed) {
            tvNeed.setVisibility(VISIBLE);
        } else {
            tvNeed.setVisibility(GONE);
        }
        // Any other field_input_type value leaves the edit field's input type as the layout set
        // it.
        if ("number".equals(mInputType)) {
            etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if ("numberDecimal".equals(mInputType)) {
            etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if ("bold".equals(mTitleStyle)) {
            tvTitle.setTypeface(null, Typeface.BOLD);
        }
        if ("bold".equals(mValueStyle)) {
            tvValue.setTypeface(null, Typeface.BOLD);
            etValue.setTypeface(null, Typeface.BOLD);
        }
        if (mShowBottom) {
            viewLine.setVisibility(VISIBLE);
        } else {
            viewLine.setVisibility(GONE);
        }
        // An absent or empty gravity falls back to right; a value other than center, right or left
        // matches no case and keeps the layout's gravity.
        if (mValueGravity == null || "".equals(mValueGravity)) {
            mValueGravity = "right";
        }
        switch (mValueGravity) {
            case "center":
                tvValue.setGravity(Gravity.CENTER);
                etValue.setGravity(Gravity.CENTER);
                break;
            case "right":
                tvValue.setGravity(Gravity.RIGHT);
                etValue.setGravity(Gravity.RIGHT);
                break;
            case "left":
                tvValue.setGravity(Gravity.LEFT);
                etValue.setGravity(Gravity.LEFT);
                break;
        }
        // Runs after all findViewById calls because setType touches every child. A missing
        // field_type leaves mType null, which setType treats like an unknown type.
        setType(mType);
        // Added only after every child is configured.
        addView(contentView);
    }

    public String getStepperValue() {
        return etStepper.getValue();
    }

    public String getValue() {
        // Leading and trailing spaces are dropped, so " 12 " returns "12".
        return etValue.getText().toString().trim();
    }

    public void setOnClickLinkListener(OnClickLinkListener onClickLinkListener) {
        this.onClickLinkListener = onClickLinkListener;
    }

    /**
     * isGetCode is true when the code button was tapped and false when the whole row was tapped in
     * cell_isLink mode.
     */
    public interface OnClickLinkListener {
        void onClickLink(View view, boolean isGetCode);
    }

    public void setOnClickPhotoListener(OnClickPhotoListener onClickPhotoListener) {
        this.onClickPhotoListener = onClickPhotoListener;
    }

    public interface OnClickPhotoListener {
        /**
         * path is the mPhoto entry at position and is the empty string for the trailing empty
         * entry.
         */
        void onClickPhoto(View view, int position, String path);
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public interface OnValueChangeListener {
        void onValueChange(String string);
    }

    /**
     * Rebuilds mPhoto from the beans' paths and appends an empty entry while there is room. With
     * mPhotoNumber 3, two photos give [p1, p2, ""] and three give [p1, p2, p3]. Null or empty
     * input leaves just [""]. It relies on mImageAdapter, which only a cell_photo setType call
     * creates.
     */
    public void setPhotos(ArrayList<LBPhotoBean> photos) {
        if (photos != null && photos.size() > 0) {
            mPhoto.clear();
            for (int i = 0; i < photos.size(); i++) {
                mPhoto.add(photos.get(i).getPath());
            }
            if (photos.size() < mPhotoNumber) {
                mPhoto.add("");
            }
            mImageAdapter.notifyDataSetChanged();
        } else {
            mPhoto.clear();
            mPhoto.add("");
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置类型
     * cell_show 纯显示
     * cell_edit 纯编辑
     * cell_isLink 显示和链接
     * cell_get_code 编辑和验证码
     * cell_photo 照片相关
     * cell_stepper 递进
     *
     * @param type type
     */
    public void setType(String type) {
        // Hides every optional child first, so changing type leaves only the new type's children
        // visible.
        ivDelete.setVisibility(GONE);
        tvGetCode.setVisibility(GONE);
        tvValue.setVisibility(GONE);
        etValue.setVisibility(GONE);
        ivLink.setVisibility(GONE);
        rvPhoto.setVisibility(GONE);
        etStepper.setVisibility(GONE);
        mType = type;
        mIsTakePhoto = false;
        // A null type becomes "" because a string switch cannot take null; unmatched types leave
        // all optional children hidden.
        switch (type == null ? "" : type) {
            case "cell_show":
                tvValue.setVisibility(VISIBLE);
                break;
            case "cell_edit":
                etValue.setVisibility(VISIBLE);
                // The watcher of an earlier cell_edit call is replaced, so each change is reported
                // once.
                etValue.removeTextChangedListener(mValueWatcher);
                // Reports the full current text on every change, including changes made through
                // setValue.
                etValue.addTextChangedListener(mValueWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (onValueChangeListener != null) {
                            onValueChangeListener.onValueChange(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case "cell_get_code":
                etValue.setVisibility(VISIBLE);
                tvGetCode.setVisibility(VISIBLE);
                // Taps stop reaching the listener after setVerifyCodeTimeDownClickable(false)
                // makes the button unclickable.
                tvGetCode.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickLinkListener != null) {
                            onClickLinkListener.onClickLink(YanField.this, true);
                        }
                    }
                });
                break;
            case "cell_isLink":
                tvValue.setVisibility(VISIBLE);
                ivLink.setVisibility(VISIBLE);
                // The listener sits on the whole row; the cast needs this view to have been
                // created with an Activity context.
                contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput((Activity) mContext);
                        if (onClickLinkListener != null) {
                            onClickLinkListener.onClickLink(YanField.this, false);
                        }
                    }
                });
                break;
            case "cell_photo":
                // mIsTakePhoto is cleared above for every other type, so the block below runs
                // only for cell_photo.
                mIsTakePhoto = true;
                break;
            case "cell_stepper":
                etStepper.setVisibility(VISIBLE);
                break;
        }
        // Each run appends an empty entry to mPhoto and creates a new ImageAdapter over that same
        // list.
        if (mIsTakePhoto) {
            rvPhoto.setVisibility(VISIBLE);
            RecyclerViewUtils.initRecyclerViewHorizontal(mContext, rvPhoto, 0, R.color.white);
            mPhoto.add("");
            mImageAdapter = new ImageAdapter(mContext, mPhoto);
            rvPhoto.setAdapter(mImageAdapter);
            mImageAdapter.setOnClickDetailListener(new ImageAdapter.OnClickDetailListener() {
                @Override
                public void onClickDetail(int position) {
                    if (onClickPhotoListener != null) {
                        // position indexes mPhoto, so a tap on the empty entry passes an empty
                        // path.
                        onClickPhotoListener.onClickPhoto(YanField.this, position, mPhoto.get(position));
                    }
                }
            });
        }
    }

    /**
     * 设置值
     *
     * @param value value
     */
    public void setValue(String value) {
        // Both views get the value because only one is visible, depending on the type.
        etValue.setText(value);
        tvValue.setText(value);
    }

    /**
     * 设置验证码时间
     *
     * @param value value
     */
    public void setVerifyCodeTimeDown(String value) {
        tvGetCode.setText(value);
    }

    /**
     * 设置验证码是否可点击
     *
     * @param enable enable
     */
    public void setVerifyCodeTimeDownClickable(boolean enable) {
        // Swaps the button's color between the two get-code colors and toggles whether taps reach
        // it.
        if (enable) {
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.get_code_text));
        } else {
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.get_code_text_enable));
        }
        tvGetCode.setClickable(enable);
    }

    public YanField(Context context) {
        super(context);
    }

    /**
     * mContext must be set before initAttrs reads styled attributes, and initAttrs must run before
     * initViews applies them.
     */
    public YanField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        initAttrs(attrs);
        initViews();
    }

    public YanField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
