package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.UserTaskManager;

/*
 * Class name: AddUGDataBean
 * 
 * Purpose code area: Fields: UTM - localUserTaskManager
 */
public class AddUGDataBean implements DataBean
{

	private String m_sProfileType;

	private String m_sAddUGTextfield;

	private AppAdminSettingsDataBean m_oSettingsDataBean;

	UserTaskManager m_utm; // the usertaskmanager handle

	private String[] m_sProfileTypeSelection;

	/**
	 * constructor.. An instance of the consuming application settings data bean
	 * needs to be passed into the constructor.
	 */
	AddUGDataBean(AppAdminSettingsDataBean oSettingsDataBean)
	{
		this.m_oSettingsDataBean =
				oSettingsDataBean;
	}

	/**
	 * Return the AddUGTextfield bean property value.
	 */
	public String getAddUGTextfield()
	{
		return m_sAddUGTextfield;
	}

	/**
	 * Set the AddUGTextfield bean property value.
	 */
	public void setAddUGTextfield(String content)
	{
		m_sAddUGTextfield =
				content;
	}

	public Capabilities getCapabilities()
	{
		return null;
	}

	public void verifyChanges()
	{
	}

	public void save()
	{
		CommonFunctions.logInfo("addUGDataBean.save(): m_sProfileType = "
				+ m_sProfileType);
		// profile type codes: 1 = user, 2 = group, 3 = default user
		int profileTypeValue =
				AdminCentralAdvancedProduct.USER;
		// m_sProfileType must be non-null here, or equals throws. load() sets it. An unrecognised
		// value falls back to USER.
		if (m_sProfileType.equals("DEFAULT_USER_RADIOBUTTON"))
		{
			profileTypeValue =
					AdminCentralAdvancedProduct.DEFUSR;
		}
		else if (m_sProfileType.equals("USER_RADIOBUTTON"))
		{
			profileTypeValue =
					AdminCentralAdvancedProduct.USER;
		}
		else if (m_sProfileType.equals("GROUP_RADIOBUTTON"))
		{
			profileTypeValue =
					AdminCentralAdvancedProduct.GROUP;
		}

		// The text is passed exactly as typed. It is not checked for emptiness or case here.
		m_oSettingsDataBean.addProfile(m_sAddUGTextfield,
				profileTypeValue);
	}

	/**
	 * Returns the bean property value - profile type.
	 */
	public String getProfileType()
	{
		return m_sProfileType;
	}

	/**
	 * Sets the profile type.
	 */
	public void setProfileType(String content)
	{
		m_sProfileType =
				content;
	}

	public void setProfileTypeSelection(String[] arg)
			throws IllegalUserDataException
	{
		this.m_sProfileTypeSelection =
				arg;
	}

	public String[] getProfileTypeSelection()
	{
		return this.m_sProfileTypeSelection;
	}

	public void load()
	{
		// load() resets the dialog to the user radio button with an empty name.
		m_sProfileType =
				"USER_RADIOBUTTON";
		m_sAddUGTextfield =
				"";
	}

	public UserTaskManager getUTM()
	{
		return this.m_utm;
	}

	public void setUTM(UserTaskManager arg)
	{
		this.m_utm =
				arg;
	}

	/**
	 * Returns a copyright statement that is suitable for inclusion in generated
	 * Java source code.
	 */
	private static String getCopyright()
	{
		return "(C)Copyright IBM Corp. 1999, 2007";
	}
}
