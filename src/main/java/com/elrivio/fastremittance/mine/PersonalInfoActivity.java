/*
 * Shows the signed-in user's profile: the avatar, five label and value rows in a list, the mobile
 * number, and logout and password-setting actions. initViews runs once from onCreate, creates the
 * adapter and attaches it. onStart, which runs after onCreate and again each time the screen
 * returns to view, rereads UserInfoManger and replaces the rows, so edits made on other screens
 * appear when the user comes back. Logging out calls UserInfoManger.logOff and then closes the
 * screen.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.PersonalInfoAdapter;
import com.elrivio.fastremittance.mine.bean.PersonalInfoKV;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity
    extends BaseActivity {
	@BindView(R.id.info_lv)
	ListViewInScroll infoLv;
	@BindView(R.id.logoff_bt)
	Button           logoffBt;
	@BindView(R.id.profile_image)
	CircleImageView  profileImage;
	@BindView(R.id.password_setting_rl)
	RelativeLayout   passwordSettingRl;
	@BindView(R.id.phone_tv)
	TextView         phoneTv;
	/**
	 * Created in initViews; onStart depends on it, which holds because onCreate always runs before
	 * onStart.
	 */
	PersonalInfoAdapter personalInfoAdapter;
	@Override
	protected void onCreate(
		Bundle savedInstanceState) {
		super.onCreate(
			savedInstanceState);
		setContentView(
			R.layout.activity_personal_info);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		String headUrl =
			UserInfoManger.getHeadUrl();
		// An empty URL falls back to the default drawable, so a removed avatar does not leave the
		// earlier image showing.
		if (TextUtils
			.isEmpty(headUrl) == false) {
			Glide.with(
				this)
				.load(Tools.getImageUrl(
					headUrl))
				.into(
					profileImage);
		}else{
			profileImage.setImageResource(R.drawable.ic_default_head);
		}
		// Rebuilt from scratch on each onStart; an empty value shows a prompt string instead, and
		// the verification row shows one of two fixed labels chosen by a boolean.
		List<PersonalInfoKV> infoKVS =
			new ArrayList<>();
		infoKVS.add(
			new PersonalInfoKV(
				"昵称",
				TextUtils
					.isEmpty(UserInfoManger
						.getName()) ?
					"请输入昵称" :
					UserInfoManger
						.getName()));
		infoKVS.add(
			new PersonalInfoKV(
				"所在地",
				TextUtils
					.isEmpty(UserInfoManger
						.getAddress()) ?
					"请输入地址" :
					UserInfoManger
						.getAddress()));
		infoKVS.add(
			new PersonalInfoKV(
				"实名认证",
				UserInfoManger
					.isTrueNameVerify() ?
					"已认证" :
					"未认证"));
		infoKVS.add(
			new PersonalInfoKV(
				"绑定手机",
				TextUtils
					.isEmpty(UserInfoManger
						.getMobile()) ?
					"请输入手机号" :
					UserInfoManger
						.getMobile()));
		infoKVS.add(
			new PersonalInfoKV(
				"绑定邮箱",
				TextUtils
					.isEmpty(UserInfoManger
						.getEmail()) ?
					"请输入邮箱" :
					UserInfoManger
						.getEmail()));
		personalInfoAdapter
			.updateData(infoKVS,
				true);
		phoneTv.setText(
			UserInfoManger
				.getMobile());
	}

	private void initViews() {
		setBarTitle("个人资料");
		personalInfoAdapter =
			new PersonalInfoAdapter(this);
		infoLv.setAdapter(
			personalInfoAdapter);
	}

	@OnClick({
		         R.id.logoff_bt,
		         R.id.password_setting_rl
	         })
	public void onViewClicked(
		View view) {
		// Both ids share this handler; the logout branch closes the screen, and the other opens
		// PasswordSettingActivity on top of it.
		switch (view.getId()) {
			case R.id.logoff_bt:
				UserInfoManger
					.logOff();
				finish();
				break;
			case R.id.password_setting_rl:
				startActivity(
				    new Intent(this,PasswordSettingActivity.class)
                );
		}
	}
}
