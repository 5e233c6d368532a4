/*
 * One submission type with its id, title and selected flag, and data, a nested list of the same
 * class. The same shape serves a list of types to choose from and, through
 * SubmissionFields.options, a field's choices, so Gson reads every nested level with the same
 * keys. selected is a primitive boolean and reads false when absent; data stays null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * A submission type; data holds the types to choose from (or a field's options).
 */
@ApiModel(description = "")
public class SubmissionType implements Serializable {

  @SerializedName("submissionTypeId")
  private Integer submissionTypeId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("selected")
  private boolean selected = false;

  @SerializedName("data")
  private List<SubmissionType> data = null;

  public Integer getSubmissionTypeId() { return submissionTypeId; }
  public void setSubmissionTypeId(Integer submissionTypeId) { this.submissionTypeId = submissionTypeId; }
  public String getTitle() { return title; }
  public void setTitle(String title) { this.title = title; }
  public boolean getSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
  public List<SubmissionType> getData() { return data; }
  public void setData(List<SubmissionType> data) { this.data = data; }
}
