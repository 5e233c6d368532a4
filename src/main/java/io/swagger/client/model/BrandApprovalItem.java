/*
 * Holds one row of a brand's submission list as Gson reads it from the reply's data array, each
 * field mapped to the JSON key named in its SerializedName. Every field is a boxed type or a
 * String that starts null, so a key missing from the reply reads back as null rather than as zero
 * or empty text.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * One row of the submission list.
 */
@ApiModel(description = "")
public class BrandApprovalItem implements Serializable {

  @SerializedName("submissionId")
  private Integer submissionId = null;

  @SerializedName("submissionName")
  private String submissionName = null;

  /**
   * reference is a number kept apart from submissionId; the two are separate keys and nothing here
   * links them.
   */
  @SerializedName("reference")
  private Integer reference = null;

  @SerializedName("statusName")
  private String statusName = null;

  @SerializedName("companyName")
  private String companyName = null;

  @SerializedName("createdBy")
  private String createdBy = null;

  /**
   * createdDate is kept as the text the server sends; nothing here parses it, so its format is
   * whatever the reply holds.
   */
  @SerializedName("createdDate")
  private String createdDate = null;

  public Integer getSubmissionId() { return submissionId; }
  public void setSubmissionId(Integer submissionId) { this.submissionId = submissionId; }
  public String getSubmissionName() { return submissionName; }
  public void setSubmissionName(String submissionName) { this.submissionName = submissionName; }
  public Integer getReference() { return reference; }
  public void setReference(Integer reference) { this.reference = reference; }
  public String getStatusName() { return statusName; }
  public void setStatusName(String statusName) { this.statusName = statusName; }
  public String getCompanyName() { return companyName; }
  public void setCompanyName(String companyName) { this.companyName = companyName; }
  public String getCreatedBy() { return createdBy; }
  public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
  public String getCreatedDate() { return createdDate; }
  public void setCreatedDate(String createdDate) { this.createdDate = createdDate; }
}
