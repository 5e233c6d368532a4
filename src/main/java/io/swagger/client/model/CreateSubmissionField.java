package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * The value entered for one field of the submission type, sent in the request's Data.
 */
@ApiModel(description = "")
public class CreateSubmissionField implements Serializable {

  @SerializedName("submissionFieldId")
  private Integer submissionFieldId = null;

  @SerializedName("value")
  private String value = null;

  public Integer getSubmissionFieldId() { return submissionFieldId; }
  public void setSubmissionFieldId(Integer submissionFieldId) { this.submissionFieldId = submissionFieldId; }
  public String getValue() { return value; }
  public void setValue(String value) { this.value = value; }
}
