/*
 * Carries the submission id, brand id and a status code, plus a reminder date, for the reminder
 * and licensee email calls. All ids and the status are boxed Integers that start null, so any
 * field left unset is null rather than zero.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Reminder or licensee email request for a submission.
 */
@ApiModel(description = "")
public class ReminderRequest implements Serializable {

  @SerializedName("submissionId")
  private Integer submissionId = null;

  @SerializedName("status")
  private Integer status = null;

  @SerializedName("brandId")
  private Integer brandId = null;

  /**
   * reminderDate is plain text; nothing here checks or parses its format before it is sent.
   */
  @SerializedName("reminderDate")
  private String reminderDate = null;

  public Integer getSubmissionId() { return submissionId; }
  public void setSubmissionId(Integer submissionId) { this.submissionId = submissionId; }
  public Integer getStatus() { return status; }
  public void setStatus(Integer status) { this.status = status; }
  public Integer getBrandId() { return brandId; }
  public void setBrandId(Integer brandId) { this.brandId = brandId; }
  public String getReminderDate() { return reminderDate; }
  public void setReminderDate(String reminderDate) { this.reminderDate = reminderDate; }
}
