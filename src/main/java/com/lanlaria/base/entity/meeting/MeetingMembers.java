/*
 * Plain data holder for a meeting's member invite status, description and tips text.
 */
package com.lanlaria.base.entity.meeting;

public class MeetingMembers {
  public int meeting_invite_status;

  public String meeting_members_desc;

  public String tips;
}
