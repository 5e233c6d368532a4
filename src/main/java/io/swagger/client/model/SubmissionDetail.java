/*
 * Holds everything Gson reads for one submission's detail reply, one field per JSON key named in
 * its SerializedName. The status is kept twice, as the Integer code status and as the display text
 * statusName, and nothing here keeps the two in step. Dates stay as the server's text, and
 * assignedAdhocUsers is a list of User rows. Boxed and String fields start null, so any key
 * missing from the reply reads back as null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * Everything the detail screen shows of one submission.
 */
@ApiModel(description = "")
public class SubmissionDetail implements Serializable {

  /**
   * notificationCount is an Integer, so a missing key gives null, and unboxing it to int would
   * throw.
   */
  @SerializedName("notificationCount")
  private Integer notificationCount = null;

  /**
   * submissionId and reference are separate numbers, as in BrandApprovalItem; neither is derived
   * from the other.
   */
  @SerializedName("submissionId")
  private Integer submissionId = null;

  @SerializedName("brandId")
  private Integer brandId = null;

  @SerializedName("submissionName")
  private String submissionName = null;

  @SerializedName("reference")
  private Integer reference = null;

  /**
   * status is the numeric code, the same Integer type that ReminderRequest and SubmissionRequest
   * send.
   */
  @SerializedName("status")
  private Integer status = null;

  @SerializedName("statusName")
  private String statusName = null;

  @SerializedName("stageName")
  private String stageName = null;

  @SerializedName("companyName")
  private String companyName = null;

  @SerializedName("createdBy")
  private String createdBy = null;

  @SerializedName("createdDate")
  private String createdDate = null;

  /**
   * reminderDate is plain text like createdDate and stays null when the reply omits the key.
   */
  @SerializedName("reminderDate")
  private String reminderDate = null;

  /**
   * assignedAdhocUsers reuses User, so each entry has User's keys such as id, name and email; the
   * list is null, not empty, when the key is absent.
   */
  @SerializedName("assignedAdhocUsers")
  private List<User> assignedAdhocUsers = null;

  public Integer getNotificationCount() { return notificationCount; }
  public void setNotificationCount(Integer notificationCount) { this.notificationCount = notificationCount; }
  public Integer getSubmissionId() { return submissionId; }
  public void setSubmissionId(Integer submissionId) { this.submissionId = submissionId; }
  public Integer getBrandId() { return brandId; }
  public void setBrandId(Integer brandId) { this.brandId = brandId; }
  public String getSubmissionName() { return submissionName; }
  public void setSubmissionName(String submissionName) { this.submissionName = submissionName; }
  public Integer getReference() { return reference; }
  public void setReference(Integer reference) { this.reference = reference; }
  public Integer getStatus() { return status; }
  public void setStatus(Integer status) { this.status = status; }
  public String getStatusName() { return statusName; }
  public void setStatusName(String statusName) { this.statusName = statusName; }
  public String getStageName() { return stageName; }
  public void setStageName(String stageName) { this.stageName = stageName; }
  public String getCompanyName() { return companyName; }
  public void setCompanyName(String companyName) { this.companyName = companyName; }
  public String getCreatedBy() { return createdBy; }
  public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
  public String getCreatedDate() { return createdDate; }
  public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
  public String getReminderDate() { return reminderDate; }
  public void setReminderDate(String reminderDate) { this.reminderDate = reminderDate; }
  public List<User> getAssignedAdhocUsers() { return assignedAdhocUsers; }
  public void setAssignedAdhocUsers(List<User> assignedAdhocUsers) { this.assignedAdhocUsers = assignedAdhocUsers; }
}
