/*
 * One row that Gson reads for a user, a company or a stage section, keyed id, name, email, role
 * and companyname, plus a selected flag. Each entry fills only the keys its reply sends; the rest
 * stay null, while selected reads false. role is a bare Integer code whose meanings are not fixed
 * here.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * A user, a company or a stage section: all are listed with an id, a name and a selected flag.
 */
@ApiModel(description = "")
public class User implements Serializable {

  @SerializedName("id")
  private Integer id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("email")
  private String email = null;

  @SerializedName("role")
  private Integer role = null;

  /**
   * The JSON key is companyname, all lower case; Gson matches keys by exact case, so a reply using
   * other casing leaves this null.
   */
  @SerializedName("companyname")
  private String companyname = null;

  @SerializedName("selected")
  private boolean selected = false;

  public Integer getId() { return id; }
  public void setId(Integer id) { this.id = id; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getEmail() { return email; }
  public void setEmail(String email) { this.email = email; }
  public Integer getRole() { return role; }
  public void setRole(Integer role) { this.role = role; }
  public String getCompanyname() { return companyname; }
  public void setCompanyname(String companyname) { this.companyname = companyname; }
  public boolean getSelected() { return selected; }
  public void setSelected(boolean selected) { this.selected = selected; }
}
