/*
 * Serializable profile of the user, with account, team, IM, label and personality sub-objects.
 * @SerializedName maps JSON keys that differ from the field names, such as is_face to isFace and
 * member_account to personAccount. The int fields hold flags or counts as sent. The team
 * permission check reads has_team_apply == 1 as a pending team application.
 */
package com.lanlaria.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEntity implements Serializable {

  public String space_id;
  public String space_name;

  public String status;
  public String portrait;

  @SerializedName("is_face")
  public int isFace;

  public int display;
  public int weichat_bind_status;

  /**
   * Initialized empty, so a UserEntity built in code has a non-null module list.
   */
  public List<UserModules> user_modules = new ArrayList<>();

  public int has_labels;

  public int is_quick_open_lock;
  public int member_status;
  public int is_know_time;
  public int is_know_time_but_expire;
  public int has_team;
  public int has_team_apply;
  public int team_apply_count;
  public String gender;
  public String nickname;
  public String name;
  public int namestate;
  public String team_id;
  public String person_sign;
  public int rice_rate;
  public String tel;
  public String team_name;
  public String email;
  public String team_team_id;
  public String team_code;
  public ImAccount im;
  public List<MTLabel> labels;
  @SerializedName("member_account")
  public PersonAccount personAccount;
  @SerializedName("team_account")
  public TeamAccount teamAccount;
  public Personality personality;
  // 圈子资料（cl/circle）
  public String member_id;
  public String hometown;
  public String school;
  public String member_job;
  public String presentation;
  public String marriage_status_desc;
  public int is_default_portrait;
  public int is_circle_black;
  public java.util.List<com.lanlaria.mixpacetime.entity.MTPortrait> user_img_list;
  public java.util.List<com.lanlaria.base.entity.circle.TaskListEntity> task_list;

  /**
   * Static, so it can be created without an outer UserEntity; its only constructor overwrites the
   * empty-string defaults.
   */
  public static class Personality implements Serializable {
    public String personality_desc = "";
    public String personality = "";
    public String personality_custom = "";

    public Personality(String personality, String personality_custom, String personality_desc) {
      this.personality = personality;
      this.personality_custom = personality_custom;
      this.personality_desc = personality_desc;
    }
  }

  /**
   * A non-static inner class, so each instance holds a reference to its owning UserEntity. Java
   * serialization of an ImAccount therefore writes that outer object too; the same holds for
   * PersonAccount, TeamAccount and MTLabel.
   */
  public class ImAccount implements Serializable {
    public int result;
    public String accid;
    public String token;
  }

  public class PersonAccount implements Serializable {
    @SerializedName("member_account_id")
    public String accountId;
    @SerializedName("member_account_balance")
    public String accountBalance;
    @SerializedName("member_coupon_count")
    public String couponCount;
  }

  /**
   * Same shape as PersonAccount, but mapped from the team_* keys.
   */
  public class TeamAccount implements Serializable {
    @SerializedName("team_account_id")
    public String accountId;
    @SerializedName("team_account_balance")
    public String accountBalance;
    @SerializedName("team_coupon_count")
    public String couponCount;
  }

  public class MTLabel implements Serializable {
    public int type = 0;
    public String text = "";
    public String img = "";
  }

  /**
   * Static entry for a module tile. One constructor fills the web-link fields and the other a
   * native key; the fields not passed stay null and need_login stays 0.
   */
  public static class UserModules implements Serializable {
    public String name;
    public String native_key;
    public String img_url;
    public String type;
    public String web_url;

    public String jump_url;

    public String teamId;

    public int need_login;

    public UserModules(String name, String type, String web_url, String img_url) {
      this.name = name;
      this.type = type;
      this.web_url = web_url;
      this.img_url = img_url;
    }

    public UserModules(String name, String native_key, String img_url) {
      this.name = name;
      this.native_key = native_key;
      this.img_url = img_url;
    }
  }

  @Override
  public String toString() {
    // Prints only identity, contact and team fields; accounts, labels, modules and the circle
    // fields are left out.
    return "UserEntity{" +
        ", name='" + name + '\'' +
        ", team_id='" + team_id + '\'' +
        ", tel='" + tel + '\'' +
        ", namestate=" + namestate +
        ", nickname='" + nickname + '\'' +
        ", gender='" + gender + '\'' +
        ", email='" + email + '\'' +
        ", status='" + status + '\'' +
        ", portrait='" + portrait + '\'' +
        ", isFace=" + isFace +
        ", display=" + display +
        ", team_name='" + team_name + '\'' +
        ", team_code='" + team_code + '\'' +
        ", has_team=" + has_team +
        ", has_team_apply=" + has_team_apply +
        '}';
  }
}
