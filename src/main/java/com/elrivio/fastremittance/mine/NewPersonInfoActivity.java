/*
 * Shows and edits the signed-in user's profile (display name, real name, ID card number, country,
 * address, mobile, email and avatar). onStart requests fresh user info from the server and also
 * fills the fields at once from the values cached in UserInfoManger. Edits to the real name, card,
 * country and address fields go through one TextWatcher, which sends an update request. An
 * isReresh flag mutes that watcher while fields are filled from code, and an AtomicBoolean keeps
 * update requests from overlapping. A new avatar goes from photo pick to takeSuccess, which
 * uploads the image, then to onCompleted, which reads the returned URL, and then to updateImage
 * and updateHead, which show the image and save it to the profile.
 */
package com.elrivio.fastremittance.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.login.bean.UserBean;
import com.elrivio.fastremittance.mine.bean.UploadPicBean;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.LogUtils;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.GsonUtil;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

/**
 * 完善信息
 */

public class NewPersonInfoActivity extends BaseActivity {
  /**
   * Request code for the country picker; onActivityResult checks only the result code
   * COUNTRY_RESULT, and reads the country name from the COUNTRY_DATA extra.
   */
  public static final int COUNTRY_REQUEST = 3434;
  public static final String COUNTRY_DATA = "COUNTRY_DATA";
  public static final int COUNTRY_RESULT = 534;

  @BindView(R.id.back_titlebar_iv)
  ImageView backTitlebarIv;
  @BindView(R.id.change_phone_tv)
  TextView changePhoneTv;
  @BindView(R.id.mobile_divider_v)
  View mobileDividerV;
  @BindView(R.id.change_email_tv)
  TextView changeEmailTv;
  @BindView(R.id.email_divider_v)
  View emailDividerV;
  @BindView(R.id.mobile_tv)
  EditText mobileTv;
  @BindView(R.id.mobile_hint_tv)
  TextView mobileHintTv;
  @BindView(R.id.email_tv)
  EditText emailTv;
  @BindView(R.id.name_tv)
  TextView nameTv;
  @BindView(R.id.real_name_tv)
  EditText realNameTv;
  @BindView(R.id.name_hint_tv)
  TextView nameHintTv;
  @BindView(R.id.user_divider_v)
  View userDividerV;
  @BindView(R.id.country_tv)
  TextView countryTv;
  @BindView(R.id.country_hint_tv)
  TextView countryHintTv;
  @BindView(R.id.code_tv)
  EditText codeTv;
  @BindView(R.id.code_hint_tv)
  TextView codeHintTv;
  @BindView(R.id.code_divider_v)
  View codeDividerV;
  @BindView(R.id.address_tv)
  EditText addressTv;
  @BindView(R.id.address_hint_tv)
  TextView addressHintTv;
  @BindView(R.id.name_divider_v)
  View nameDividerV;
  @BindView(R.id.hint_tv)
  TextView hintTv;
  @BindView(R.id.content_rl)
  RelativeLayout contentRl;
  @BindView(R.id.head_rl)
  RelativeLayout headRl;
  @BindView(R.id.profile_image)
  CircleImageView profileImage;

  /**
   * A single watcher is shared by the four editable profile fields. Any change to one of them
   * sends all four current values to save.
   */
  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // While initInfo writes cached values into the fields, each setText would otherwise start
      // its own save.
      if (!isReresh) {
        save(realNameTv.getText().toString(), codeTv.getText().toString(), countryTv.getText().toString(), addressTv.getText().toString());
      }
    }
  };
  /**
   * Set to true only for the duration of initInfo.
   */
  private boolean isReresh = false;
  /**
   * Set in save's submitNetParams when a request claims the slot, and cleared in its onComplete,
   * so only one profile update is in flight at a time.
   */
  private AtomicBoolean isRunning = new AtomicBoolean(false);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_personal_info);
    ButterKnife.bind(this);
    initViews();
  }

  private void getUserInfo() {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UserBean>() {
      @Override
      public void onComplete(UserBean bean, NetUtils.NetRequestStatus netRequestStatus) {
        if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
          // Caches the returned user only when the server result code equals Constant.RESULT_OK;
          // other results and network failures leave the cache unchanged.
          if (Constant.RESULT_OK.equals(bean.getR())) {
            UserInfoManger.setUserInfo(bean);
            refresh();
          }
        }
      }

      @Override
      public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
      }

      @Override
      public Object submitNetParams() {
        // Sends the auth key pairs only when an auth key is stored; otherwise the parameter object
        // is null.
        return !TextUtils.isEmpty(UserInfoManger.getAuthKey()) ? UserInfoManger.getAuthKeyList() : null;
      }

      @Override
      public String createUrl() {
        return "https://api-host.example/api/api.user.info.php";
      }
    });
  }

  private void initViews() {
    // Listeners are attached before refresh runs.
    realNameTv.addTextChangedListener(textWatcher);
    codeTv.addTextChangedListener(textWatcher);
    countryTv.addTextChangedListener(textWatcher);
    addressTv.addTextChangedListener(textWatcher);
    refresh();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // getUserInfo is asynchronous, so initInfo first shows the cached values and the server copy
    // arrives later through its callback.
    getUserInfo();
    initInfo();
  }

  public void initInfo() {
    // Any setText below, including the one on the plain TextView countryTv, still fires the
    // watcher, so the flag must be true before these calls and reset after them.
    isReresh = true;
    if (UserInfoManger.isLogin()) {
      // The label reads "绑定" when no value is stored and "修改" when one exists.
      changePhoneTv.setText(TextUtils.isEmpty(UserInfoManger.getMobile()) ? "绑定" : "修改");
      changeEmailTv.setText(TextUtils.isEmpty(UserInfoManger.getEmail()) ? "绑定" : "修改");
      String url = UserInfoManger.getHeadUrl();
      if (!TextUtils.isEmpty(url)) {
        Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
      } else {
        profileImage.setImageResource(R.drawable.ic_default_head);
      }
      nameTv.setText(UserInfoManger.getDisplayName());
      realNameTv.setText(UserInfoManger.getTrueName());
      countryTv.setText(UserInfoManger.getCountry());
      codeTv.setText(UserInfoManger.getCard());
      emailTv.setText(UserInfoManger.getEmail());
      mobileTv.setText(UserInfoManger.getMobile());
      addressTv.setText(UserInfoManger.getAddress());
    } else {
      // When nobody is logged in, the name and avatar are cleared and the login screen is opened
      // on top of this one.
      nameTv.setText("");
      profileImage.setImageResource(R.drawable.ic_default_head);
      startActivity(new Intent(this, LoginActivity.class));
    }

    isReresh = false;
  }

  @Override
  public void takeSuccess(final TResult result) {
    super.takeSuccess(result);
    // The upload is started on the UI thread. It sends the compressed image file as the form field
    // "upfile", together with the auth key pairs.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        TImage image = result.getImage();
        Tools.uploadFile(NewPersonInfoActivity.this, image.getCompressPath(), "https://api-host.example/api/api.upload.index.php", "upfile", UserInfoManger.getAuthKeyList());
      }
    });
  }

  private void updateImage(final String url) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The new avatar is shown at once from the uploaded URL, and updateHead then stores that
        // URL on the profile.
        Glide.with(NewPersonInfoActivity.this).load(Tools.getImageUrl(url)).into(profileImage);
        updateHead(url);
      }
    });
  }

  @Override
  public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
    super.onCompleted(context, uploadInfo, serverResponse);
    // An empty body does nothing and shows no tip. Unparsable JSON or a missing URL shows the
    // generic retry tip, and a non-OK result shows the server's message.
    String body = serverResponse.getBodyAsString();
    if (!TextUtils.isEmpty(body)) {
      LogUtils.log(NetUtils.TAG, body);
      UploadPicBean uploadResponseBean = GsonUtil.fromJsonStringToObejct(body, UploadPicBean.class);
      if (uploadResponseBean != null) {
        if (Constant.RESULT_OK.equals(uploadResponseBean.getR())) {
          if (!TextUtils.isEmpty(uploadResponseBean.getUrl())) {
            updateImage(uploadResponseBean.getUrl());
          } else {
            tip("图片上传失败，请重试");
          }
        } else {
          tip(uploadResponseBean.getMsg());
        }
      } else {
        tip("图片上传失败，请重试");
      }
    }
  }

  public void updateHead(final String url) {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
      @Override
      public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {
        if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
          if (Constant.RESULT_OK.equals(bean.getR())) {
            // Refetches the user once the server accepts the new portrait, so that the cached
            // UserInfoManger values include it.
            getUserInfo();
          }
        }
      }

      @Override
      public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
      }

      @Override
      public Object submitNetParams() {
        List<KeyValuePair> keyValuePairs = null;
        // The parameters are null when the URL is empty or the user is logged out. Otherwise the
        // auth pairs are sent plus "portrait".
        if (!TextUtils.isEmpty(url) && UserInfoManger.isLogin()) {
          keyValuePairs = UserInfoManger.getAuthKeyList();
          keyValuePairs.add(new BasicKeyValuePair("portrait", url));
        }
        return keyValuePairs;
      }

      @Override
      public String createUrl() {
        return "https://api-host.example/api/api.user.update.php";
      }
    });
  }

  private void save(final String realName, final String cardCode, final String country, final String address) {
    NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
      @Override
      public void onComplete(BaseBean bean, NetUtils.NetRequestStatus netRequestStatus) {
        // Cleared before any outcome is checked, so a failed or rejected request does not block
        // later saves.
        isRunning.set(false);
        if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
          if (Constant.RESULT_OK.equals(bean.getR())) {
            // Compares the values this save was started with against the fields now. Edits made
            // while it was in flight were refused by isRunning, so any difference starts another
            // save. For example, a save started with address "A" while the user typed "AB" is
            // followed by a save with "AB". With no difference, the user info is refetched.
            if (TextUtils.equals(realNameTv.getText().toString(), realName) && TextUtils.equals(codeTv.getText().toString(), cardCode)
                    && TextUtils.equals(countryTv.getText().toString(), country) && TextUtils.equals(addressTv.getText().toString(), address)) {
              getUserInfo();
            } else {
              save(realNameTv.getText().toString(), codeTv.getText().toString(), countryTv.getText().toString(), addressTv.getText().toString());
            }
          } else {
            tip(bean.getMsg());
          }
        } else {
          tip(netRequestStatus.getNote());
        }
      }

      @Override
      public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
      }

      @Override
      public Object submitNetParams() {
        // Parameters are built from the live field contents, not from the values passed to save.
        List<KeyValuePair> keyValuePairs = UserInfoManger.getAuthKeyList();
        // Real name and card are sent only as a pair. When both are filled, both are added. When
        // exactly one is filled, for example name "Li" and card "", the method returns null. When
        // both are empty, neither is added and country and address are still considered.
        if (!(TextUtils.isEmpty(realNameTv.getText()) || TextUtils.isEmpty(codeTv.getText()))) {
          keyValuePairs.add(new BasicKeyValuePair("truename", realNameTv.getText().toString()));
          keyValuePairs.add(new BasicKeyValuePair("card", codeTv.getText().toString()));
        } else {
          if (!(TextUtils.isEmpty(realNameTv.getText()) && TextUtils.isEmpty(codeTv.getText()))) {
            return null;
          }
        }
        if (!TextUtils.isEmpty(countryTv.getText())) {
          keyValuePairs.add(new BasicKeyValuePair("country", countryTv.getText().toString()));
        }
        if (!TextUtils.isEmpty(addressTv.getText())) {
          keyValuePairs.add(new BasicKeyValuePair("address", addressTv.getText().toString()));
        }
        // A list with one pair or fewer gives null. Otherwise the first caller sets isRunning, and
        // any call made while it is set gives null.
        if (keyValuePairs.size() > 1) {
          if (!isRunning.get()) {
            isRunning.set(true);
          } else {
            keyValuePairs = null;
          }
        } else {
          keyValuePairs = null;
        }
        return keyValuePairs;
      }

      @Override
      public String createUrl() {
        return "https://api-host.example/api/api.user.update.php";
      }
    });
  }

  @OnClick({R.id.profile_image, R.id.country_tv, R.id.change_phone_tv, R.id.change_email_tv})
  public void onViewClicked(View view) {
    // The avatar opens the photo picker, the country field opens SelectCountryActivity for a
    // result, and the change labels open the mobile and email binding screens.
    switch (view.getId()) {
      case R.id.profile_image:
        showPhotoPick();
        break;
      case R.id.country_tv:
        Intent intent = new Intent(this, SelectCountryActivity.class);
        startActivityForResult(intent, COUNTRY_REQUEST);
        break;
      case R.id.change_phone_tv:
        startActivity(new Intent(this, NewBindingMobileActivity.class));
        break;
      case R.id.change_email_tv:
        startActivity(new Intent(this, NewBindingEmailActivity.class));
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (COUNTRY_RESULT == resultCode) {
      if (data != null) {
        String country = data.getStringExtra(COUNTRY_DATA);
        // Setting the text fires the TextWatcher, so a chosen country is saved at once along with
        // the other fields.
        countryTv.setText(country);
      }
    }
  }
}
