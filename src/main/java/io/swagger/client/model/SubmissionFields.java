/*
 * Describes one field of a submission type: its id, its title, and a fieldType kept as plain text
 * that nothing here checks. For a field filled by choosing, options holds SubmissionType entries,
 * so each option is read with SubmissionType's keys: id, title and selected. The submissionFieldId
 * key matches the one CreateSubmissionField sends, which is how an entered value names its field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * A field of a submission type: fieldType is "text", "date" or "options" (picked from options).
 */
@ApiModel(description = "")
public class SubmissionFields implements Serializable {

  @SerializedName("submissionFieldId")
  private Integer submissionFieldId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("fieldType")
  private String fieldType = null;

  @SerializedName("options")
  private List<SubmissionType> options = null;

  public Integer getSubmissionFieldId() { return submissionFieldId; }
  public void setSubmissionFieldId(Integer submissionFieldId) { this.submissionFieldId = submissionFieldId; }
  public String getTitle() { return title; }
  public void setTitle(String title) { this.title = title; }
  public String getFieldType() { return fieldType; }
  public void setFieldType(String fieldType) { this.fieldType = fieldType; }
  public List<SubmissionType> getOptions() { return options; }
  public void setOptions(List<SubmissionType> options) { this.options = options; }
}
