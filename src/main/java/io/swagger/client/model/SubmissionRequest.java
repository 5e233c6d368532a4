/*
 * Names one submission by submissionId for the calls that act on it, with statusType carrying the
 * status code where a call changes status. Both are boxed Integers that start null until set, so
 * an unset statusType is null rather than zero.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Names a submission, and the status to change it to where that applies.
 */
@ApiModel(description = "")
public class SubmissionRequest implements Serializable {

  @SerializedName("submissionId")
  private Integer submissionId = null;

  @SerializedName("statusType")
  private Integer statusType = null;

  public Integer getSubmissionId() { return submissionId; }
  public void setSubmissionId(Integer submissionId) { this.submissionId = submissionId; }
  public Integer getStatusType() { return statusType; }
  public void setStatusType(Integer statusType) { this.statusType = statusType; }
}
