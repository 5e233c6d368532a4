package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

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

  @SerializedName("reminderDate")
  private String reminderDate = null;

  @ApiModelProperty("submissionId.")
  public Integer getSubmissionId() {
    return submissionId;
  }

  public void setSubmissionId(Integer submissionId) {
    this.submissionId = submissionId;
  }

  @ApiModelProperty("status.")
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  @ApiModelProperty("brandId.")
  public Integer getBrandId() {
    return brandId;
  }

  public void setBrandId(Integer brandId) {
    this.brandId = brandId;
  }

  @ApiModelProperty("reminderDate.")
  public String getReminderDate() {
    return reminderDate;
  }

  public void setReminderDate(String reminderDate) {
    this.reminderDate = reminderDate;
  }
}
