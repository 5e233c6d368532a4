/*
 * Groups a brand's filter choices as four lists that Gson fills by key: users, company, status and
 * stages. The users and company lists both hold User objects, so a company entry is read with
 * User's keys such as id and name. Any list whose key is absent stays null, not empty.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

/**
 * The filter choices of a brand; each item carries its own selected flag.
 */
@ApiModel(description = "")
public class Filter implements Serializable {

  @SerializedName("users")
  private List<User> users = null;

  @SerializedName("company")
  private List<User> company = null;

  @SerializedName("status")
  private List<Status> status = null;

  @SerializedName("stages")
  private List<Stage> stages = null;

  public List<User> getUsers() { return users; }
  public void setUsers(List<User> users) { this.users = users; }
  public List<User> getCompany() { return company; }
  public void setCompany(List<User> company) { this.company = company; }
  public List<Status> getStatus() { return status; }
  public void setStatus(List<Status> status) { this.status = status; }
  public List<Stage> getStages() { return stages; }
  public void setStages(List<Stage> stages) { this.stages = stages; }
}
