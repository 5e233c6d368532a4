/*
 * One stage from the filter lists, with its id, name and selected flag, and its sections held as
 * User objects, so each section is read with User's keys such as id, name and selected. selected
 * is a primitive boolean and reads false when the key is missing; the other fields stay null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * A stage with its sections, as the filter lists it.
 */
@ApiModel(description = "")
public class Stage implements Serializable {

  @SerializedName("stageId")
  private Integer stageId = null;

  @SerializedName("stageName")
  private String stageName = null;

  @SerializedName("selected")
  private boolean selected = false;

  @SerializedName("sections")
  private List<User> sections = null;

  public Integer getStageId() { return stageId; }
  public void setStageId(Integer stageId) { this.stageId = stageId; }
  public String getStageName() { return stageName; }
  public void setStageName(String stageName) { this.stageName = stageName; }
  public boolean getSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
  public List<User> getSections() { return sections; }
  public void setSections(List<User> sections) { this.sections = sections; }
}
