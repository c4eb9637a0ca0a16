/*
 * Drives the personal page: onCreateView binds the layout with ButterKnife and registers the
 * fragment as the link listener on each YanField row and as the item listener on a four-tile grid
 * built from two parallel arrays. Each onResume sends two Retrofit requests through RxJava, one
 * filling the name and one the plate-binding text, and their disposables go into a shared
 * CompositeDisposable that onPause clears. The three click entry points, onClickLink,
 * onViewClicked and onItemClick, do not act directly: each packs its arguments into an AjcClosure
 * and hands it to CheckLoginAspect, and in the shown code only the closure's run reaches the
 * matching static aroundBody method that starts activities.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lib.common.utils.text.TextCheck;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.aop.annotation.CheckLoginBehavior;
import com.bravofen.sh.app.aop.aspect.CheckLoginAspect;
import com.bravofen.sh.app.module.car_manager.activity.AddCarActivity;
import com.bravofen.sh.app.module.car_manager.activity.CarManageActivity;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.electronic_invoice.activity.ElectronicInvoiceActivity;
import com.bravofen.sh.app.module.home.adapter.MineFuncAdapter;
import com.bravofen.sh.app.module.home.bean.HomeFuncBean;
import com.bravofen.sh.app.module.home.bean.MineBean;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderActivity;
import com.bravofen.sh.app.module.personal_info.activity.PersonalInfoActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.module.resident_cert.activity.ResidentCertActivity;
import com.bravofen.sh.app.module.setting.activity.SettingActivity;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.view.RoundImageView;
import com.bravofen.sh.app.view.YanField;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements YanField.OnClickLinkListener, AdapterView.OnItemClickListener {
	/**
	 * Join point descriptors filled once in ajc$preClinit: tjp_0 describes onClickLink, tjp_1
	 * onViewClicked and tjp_2 onItemClick, and each advised method passes its own one to
	 * Factory.makeJP.
	 */
	public static JoinPoint.StaticPart ajc$tjp_0;
	public static JoinPoint.StaticPart ajc$tjp_1;
	public static JoinPoint.StaticPart ajc$tjp_2;

	/**
	 * Root view inflated in onCreateView; the bound view fields below stay null until
	 * ButterKnife.bind runs on it.
	 */
	public View contentView;

	@BindView(R.id.riv_mine_header)
	public RoundImageView rivMineHeader;
	@BindView(R.id.tv_mine_name)
	public TextView tvMineName;
	@BindView(R.id.tv_mine_is_bind)
	public TextView tvMineIsBind;
	@BindView(R.id.tv_mine_add_car)
	public TextView tvMineAddCar;
	@BindView(R.id.ll_mine_detail)
	public LinearLayout llMineDetail;
	@BindView(R.id.rl_mine_personal_info)
	public RelativeLayout rlMinePersonalInfo;
	@BindView(R.id.yf_mine_invite_friend)
	public YanField yfMineInviteFriend;
	@BindView(R.id.yf_mine_setting)
	public YanField yfMineSetting;
	@BindView(R.id.tv_mine_edit)
	public TextView tvMineEdit;
	@BindView(R.id.gv_mine_operate)
	public GridView gvMineOperate;
	@BindView(R.id.tv_mine_create_card)
	public TextView tvMineCreateCard;
	@BindView(R.id.yf_mine_park_record)
	public YanField yfMineParkRecord;
	@BindView(R.id.yf_mine_want_pay_right_button)
	public YanField yfMineWantPayRight;
	@BindView(R.id.yf_mine_electronic_invoice)
	public YanField yfMineElectronicInvoice;
	@BindView(R.id.yf_mine_car_manage)
	public YanField yfMineCarManage;
	@BindView(R.id.yf_mine_long_borrow_manage)
	public YanField yfMineLongBorrowManage;
	@BindView(R.id.yf_mine_resident_certification)
	public YanField yfMineResidentCertification;
	@BindView(R.id.yf_mine_park_appointment)
	public YanField yfMineParkAppointment;
	/**
	 * Created in initViews over mMineFuncBeans, the list the grid shows.
	 */
	public MineFuncAdapter mMineFuncAdapter;

	/**
	 * Grid icons, paired by index with mMineFuncStr; initMineFunc reads this array at each index
	 * of the label array, so it must be at least as long, and this order fixes the positions 0 to
	 * 3 that onItemClick_aroundBody4 switches on.
	 */
	public int[] mMineFuncResId = new int[]{R.mipmap.ic_mine_park_record, R.mipmap.ic_mine_car_manage, R.mipmap.ic_mine_month_card, R.mipmap.ic_mine_collect};
	public String[] mMineFuncStr = new String[]{"停车记录", "车辆管理", "长租管理", "居住认证"};
	/**
	 * Rebuilt by initMineFunc, which clears it first so that a second onCreateView does not append
	 * another set of four entries.
	 */
	public List<HomeFuncBean> mMineFuncBeans = new ArrayList<>();

	/**
	 * Built once in the constructor, so every request from this fragment goes through the same
	 * service instance.
	 */
	public RetrofitApi mService;
	// Requests sent by onResume; disposed in onPause, and the next onResume sends them again.
	public CompositeDisposable mDisposables = new CompositeDisposable();

	static {
		// Fills the join point descriptors when the class loads, before any advised method can
		// pass them to makeJP.
		ajc$preClinit();
	}

	public MineFragment() {
		mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
	}

	// Static join point descriptions for the methods routed through CheckLoginAspect
	public static void ajc$preClinit() {
		// The Factory records the source file and declaring class each descriptor reports;
		// makeMethodSig takes the modifier string, method name, declaring type, colon-separated
		// parameter types and names, exceptions and return type.
		Factory factory = new Factory("MineFragment.java", MineFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClickLink", "com.bravofen.sh.app.module.home.fragment.MineFragment",
						"android.view.View:boolean", "view:isGetCode", "", "void"), 252);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onViewClicked", "com.bravofen.sh.app.module.home.fragment.MineFragment",
						"android.view.View", "view", "", "void"), 300);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemClick", "com.bravofen.sh.app.module.home.fragment.MineFragment",
						"android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 317);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		contentView = inflater.inflate(R.layout.fragment_mine, container, false);
		// Binding must come before initViews, which dereferences the bound YanField and GridView
		// fields; in the other order those calls would hit null.
		ButterKnife.bind(this, contentView);
		initViews();
		DimenUtils.setTabPaddingTop(getActivity(), rlMinePersonalInfo);
		return contentView;
	}


	private void initViews() {
		// Every row reports to onClickLink, where the view id picks the target screen, so a row
		// added to the layout also needs a case there.
		yfMineParkRecord.setOnClickLinkListener(this);
		yfMineWantPayRight.setOnClickLinkListener(this);
		yfMineElectronicInvoice.setOnClickLinkListener(this);
		yfMineCarManage.setOnClickLinkListener(this);
		yfMineLongBorrowManage.setOnClickLinkListener(this);
		yfMineResidentCertification.setOnClickLinkListener(this);
		yfMineParkAppointment.setOnClickLinkListener(this);
		yfMineInviteFriend.setOnClickLinkListener(this);
		yfMineSetting.setOnClickLinkListener(this);

		// The list is filled before the adapter receives it.
		initMineFunc();
		mMineFuncAdapter = new MineFuncAdapter(getActivity(), mMineFuncBeans);
		gvMineOperate.setAdapter(mMineFuncAdapter);
		gvMineOperate.setOnItemClickListener(this);

	}

	private void initMineFunc() {
		mMineFuncBeans.clear();
		// Example: with four labels, i runs 0 to 3 and bean i gets label i and icon i, so grid
		// position 2 shows the third label with the third icon.
		for (int i = 0; i < mMineFuncStr.length; i++) {
			HomeFuncBean bean = new HomeFuncBean();
			bean.setName(mMineFuncStr[i]);
			bean.setResId(mMineFuncResId[i]);
			mMineFuncBeans.add(bean);
		}
	}

	//获取个人信息，刷新页面
	private void getPersonalInfo() {
		// Sends the stored token; observeOn moves the callbacks to the main thread, which the
		// TextView writes below require.
		mService.getPersonalInfo(Prefs.getToken())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MineBean>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Registering the disposable lets onPause cancel a request still in
						// flight.
						mDisposables.add(d);
					}

					@Override
					public void onNext(MineBean bean) {
						// Only code "200" with a non-null body shows the name; any other reply,
						// and onError, set an empty name, so an earlier name never stays on screen
						// after a failed refresh.
						if ("200".equals(bean.getCode()) && bean.getBody() != null) {
							tvMineName.setText(bean.getBody().getName());
						} else {
							tvMineName.setText("");
						}
					}

					@Override
					public void onError(Throwable e) {
						tvMineName.setText("");
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private void getCarList() {
		ArrayMap<String, String> map = new ArrayMap<>();
		// The token travels in a map passed to findCarByOwnerId.
		map.put("token", Prefs.getToken());
		mService.findCarByOwnerId(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CarBean>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposables.add(d);
					}

					@Override
					public void onNext(CarBean bean) {
						// A car list with at least one entry counts as bound and hides the add-car
						// link; a null bean, a null list or an empty list all take the unbound
						// branch.
						if (bean != null && bean.getCollBody() != null && bean.getCollBody().size() > 0) {
							tvMineIsBind.setText("已绑定车牌");
							tvMineAddCar.setVisibility(View.GONE);
						} else {
							tvMineIsBind.setText("未绑定车牌");
							// Unbound: the add-car link shows only when a token is stored, so
							// without a token the user sees the unbound text but no link.
							if (TextCheck.isEmpty(Prefs.getToken())) {
								tvMineAddCar.setVisibility(View.GONE);
							} else {
								tvMineAddCar.setVisibility(View.VISIBLE);
							}
						}
					}

					// On error both labels keep whatever they showed before.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Reports whether a package is installed: getPackageInfo throws NameNotFoundException for an
	 * unknown name, which is caught, leaves packageInfo null and gives false.
	 */
	private boolean checkPackInfo(String packname) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = getActivity().getPackageManager().getPackageInfo(packname, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Opens the named app when it is installed; otherwise opens a web page through ACTION_VIEW.
	 */
	public void goToPay() {
		String packageName = "com.aibang.bjtraffic";
		if (checkPackInfo(packageName)) {
			// getLaunchIntentForPackage can return null for an installed package with no launcher
			// entry, and then nothing is started; setFlags replaces any existing flags with
			// FLAG_ACTIVITY_NEW_TASK so the other app runs in its own task.
			Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
			if (intent != null) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getActivity().startActivity(intent);
			}
		} else {//https://m.pp.cn/detail.html?query=北京交通&ch=smweb&ch_src=sm&appid=6948301
			Uri uri = Uri.parse("https://m.pp.cn/detail.html?query=%E5%8C%97%E4%BA%AC%E4%BA%A4%E9%80%9A&ch=smweb&ch_src=sm&appid=6948301");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			getActivity().startActivity(intent);
		}
	}

	/**
	 * Wired by MineFragment_ViewBinding to the edit text, the message icon and the add-car text.
	 */
	@OnClick({R.id.tv_mine_edit, R.id.iv_mine_message, R.id.tv_mine_add_car})
	@CheckLoginBehavior
	public void onViewClicked(View view) {
		// Runs the click handling through CheckLoginAspect
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
		// The state slots, fragment, view and join point, must stay in the order
		// MineFragment$AjcClosure3.run casts them.
		CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
		Object[] state = {this, view, joinPoint};
		// What follows depends on CheckLoginAspect; in the shown code the click body runs only if
		// the aspect invokes the closure's run.
		aspect.joinPoint(new MineFragment$AjcClosure3(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Dispatches on view id; message-icon clicks match no case and do nothing.
	 */
	public static final void onViewClicked_aroundBody2(MineFragment fragment, View view, JoinPoint joinPoint) {
		Intent intent = new Intent();
		switch (view.getId()) {

			case R.id.tv_mine_edit:
				fragment.startActivity(new Intent(fragment.getActivity(), PersonalInfoActivity.class));
				break;

			case R.id.tv_mine_add_car:
				fragment.startActivity(new Intent(fragment.getActivity(), AddCarActivity.class));
				break;
		}
	}

	@Override
	@CheckLoginBehavior
	public void onClickLink(View view, boolean isGetCode) {
		// Runs the click handling through CheckLoginAspect
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, Conversions.booleanObject(isGetCode));
		CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
		// isGetCode is boxed because the state array holds objects; MineFragment$AjcClosure1
		// unboxes slot 2 with Conversions.booleanValue.
		Object[] state = {this, view, Conversions.booleanObject(isGetCode), joinPoint};
		aspect.joinPoint(new MineFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Dispatches on the clicked row's id; each case opens one screen, and ids with no case fall to
	 * default and do nothing.
	 */
	public static final void onClickLink_aroundBody0(MineFragment fragment, View view, boolean isGetCode, JoinPoint joinPoint) {
		// Shared Intent, used only by the cases that call setClass on it; the other cases build
		// their own.
		Intent intent = new Intent();
		switch (view.getId()) {
			//停车记录
			case R.id.yf_mine_park_record:
				fragment.startActivity(new Intent(fragment.getActivity(), MyOrderActivity.class));
				break;
			//我要支付
			case R.id.yf_mine_want_pay_right_button:
				fragment.goToPay();
				break;
			//电子发票
			case R.id.yf_mine_electronic_invoice:
				intent.setClass(fragment.getActivity(), ElectronicInvoiceActivity.class);
				fragment.startActivity(intent);
				break;

			//车辆管理
			case R.id.yf_mine_car_manage:
				fragment.startActivity(new Intent(fragment.getActivity(), CarManageActivity.class));
				break;

			//长租管理
			case R.id.yf_mine_long_borrow_manage:
				intent.setClass(fragment.getActivity(), LongBorrowActivity.class);
				fragment.startActivity(intent);
				break;

			//居住认证资质认证
			case R.id.yf_mine_resident_certification:
				fragment.startActivity(new Intent(fragment.getActivity(), ResidentCertActivity.class));
				break;
			//车位预约
			case R.id.yf_mine_park_appointment:
				intent.setClass(fragment.getActivity(), PreviewHomeActivity.class);
				intent.putExtra("title", "车位预约");
				try {
					// The token is URL-encoded so characters such as + or & in it cannot break the
					// query string; if encoding throws, the activity still starts, without a url
					// extra.
					intent.putExtra("url", "https://web-h5.example/park-lot?token=" + URLEncoder.encode(Prefs.getToken(), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				fragment.startActivity(intent);
				break;
			//邀请好友
			case R.id.yf_mine_invite_friend:
				intent.setClass(fragment.getActivity(), PreviewHomeActivity.class);
				intent.putExtra("title", "邀请好友");
				intent.putExtra("url", "http://download.example/");
				fragment.startActivity(intent);
				break;
			//设置
			case R.id.yf_mine_setting:
				fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
				break;

			default:
				break;
		}
	}

	@Override
	@CheckLoginBehavior
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Runs the click handling through CheckLoginAspect
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this,
				new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
		// Position and id are boxed once for the join point and again for slots 3 and 4 of the
		// state array, which MineFragment$AjcClosure5 unboxes.
		CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
		Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
		aspect.joinPoint(new MineFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Dispatches on grid position, not view id, so the cases follow the order of mMineFuncStr:
	 * tapping position 1 opens CarManageActivity, the second label's screen, and reordering either
	 * array without these cases changes what each tile opens.
	 */
	public static final void onItemClick_aroundBody4(MineFragment fragment, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
		Intent intent = new Intent();
		switch (position) {
			case 0:
				//停车记录
				fragment.startActivity(new Intent(fragment.getActivity(), MyOrderActivity.class));
				break;
			//车辆管理
			case 1:
				fragment.startActivity(new Intent(fragment.getActivity(), CarManageActivity.class));
				break;

			//长租管理
			case 2:
				intent.setClass(fragment.getActivity(), LongBorrowActivity.class);
				fragment.startActivity(intent);
				break;

			//居住认证资质认证
			case 3:
				fragment.startActivity(new Intent(fragment.getActivity(), ResidentCertActivity.class));
				break;

			// Positions beyond 3 do nothing.
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both requests go out on every resume, so returning from a child screen such as the
		// add-car page refreshes the name and the binding text.
		getPersonalInfo();
		getCarList();
	}

	@Override
	public void onPause() {
		super.onPause();
		// clear rather than dispose keeps the container usable, so the disposables that the next
		// onResume adds in onSubscribe are tracked instead of being disposed at once.
		mDisposables.clear();
	}

}
