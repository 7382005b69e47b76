/*
 * Fills an engineer profile screen from fixed in-memory lists. initData calls five builders in
 * turn. Each builder creates its own list of models, wraps it in an adapter together with
 * mActivity, and attaches that adapter to one bound view. The tag layout receives the
 * characteristics, and five NestedListViews receive projects, teaching, professional skills,
 * qualifications and patents. The builders share no state with each other. They do need the bound
 * view fields to be set before initData runs, since each one dereferences its view without a null
 * check.
 */
package com.wu.jxzn.ui.engineer.fragment;

import butterknife.BindView;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.engineer.adapter.CharacteristicAdapter;
import com.wu.jxzn.ui.engineer.adapter.PatentsObtainedAdapter;
import com.wu.jxzn.ui.engineer.adapter.ProfessionalSkillsAdpter;
import com.wu.jxzn.ui.engineer.adapter.ProjectExperienceAdapter;
import com.wu.jxzn.ui.engineer.adapter.QualificationSkillsAdapter;
import com.wu.jxzn.ui.engineer.adapter.TeachingExperienceAdapter;
import com.wu.jxzn.ui.engineer.model.Patents0btainedGetModel;
import com.wu.jxzn.ui.engineer.model.ProfessionalSkillsGetModel;
import com.wu.jxzn.ui.engineer.model.ProjectExperienceGetModel;
import com.wu.jxzn.ui.engineer.model.QualificationSkillsGetModel;
import com.wu.jxzn.ui.engineer.model.TeachingExperienceGetModel;
import com.wu.jxzn.ui.main.fragment.BaseFragment;
import com.wu.jxzn.utils.flow.FlowTagLayout;
import com.wu.jxzn.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

public class UserInformationFragment extends BaseFragment {

    /**
     * Flow layout that shows the characteristic strings as tags; brand is the only method that
     * gives it an adapter.
     */
    @BindView(R.id.size_flow_layout)
    FlowTagLayout sizeFlowLayout;
    /**
     * Each NestedListView below shows one profile section and gets its adapter from the matching
     * builder that initData calls.
     */
    @BindView(R.id.lv_jl) //项目经历
            NestedListView lvJl;
    @BindView(R.id.lv_jxjl) //教学经历
            NestedListView lvJxjl;
    @BindView(R.id.lv_zyjn) //专业技能
            NestedListView lvZyjn;
    @BindView(R.id.lv_zzjn) //资质技能
            NestedListView lvZzjn;
    @BindView(R.id.lv_shzl) //获得专利
            NestedListView lvShzl;

    @Override
    protected int getLayoutResource() {

        // This layout must contain every id bound in this class, because the binding constructor
        // looks each one up as a required view.
        return R.layout.fragment_user_information;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

        // These calls can run in any order, because each builder writes to a different view and
        // keeps no shared state.
        brand();
        getProjectExperience();
        getTeachingExperience();
        getProfessionalSkills();
        getQualificationSkills();
        getPatentsObtained();

    }

    //个人特点
    public void brand() {
        // Tags are shown in insertion order, so the list order is the display order.
        List<String> list = new ArrayList<>();
        list.add("硬件开发");
        list.add("嵌入式ARM");
        list.add("FPGA");
        list.add("市场");
        list.add("QSM");
        list.add("AEM");
        list.add("QSM");
        list.add("专业咨询");
        list.add("工作热情");
        list.add("效率高");

        // The adapter receives the list at construction and again through refresh after it has
        // been attached to the flow layout.
        CharacteristicAdapter adapter = new CharacteristicAdapter(list, mActivity);

        sizeFlowLayout.setAdapter(adapter);
        adapter.refresh(list);
    }

    /*
     * 项目经历
     * */
    private void getProjectExperience() {
        // Only the name is set on each model, so every other field keeps its default value; three
        // models give three rows.
        List<ProjectExperienceGetModel> list = new ArrayList<>();
        ProjectExperienceGetModel model = new ProjectExperienceGetModel();
        model.setName("四立柱实验室实验项目");
        list.add(model);
        ProjectExperienceGetModel model1 = new ProjectExperienceGetModel();
        model1.setName("低温试验实验室实验项目");
        list.add(model1);
        ProjectExperienceGetModel model2 = new ProjectExperienceGetModel();
        model2.setName("高温试验实验室实验项目");
        list.add(model2);

        ProjectExperienceAdapter adapter = new ProjectExperienceAdapter(list, mActivity);
        lvJl.setAdapter(adapter);

    }

    /*
     * 教学经历
     * */
    private void getTeachingExperience() {
        // Two teaching entries, each carrying only a university name.
        List<TeachingExperienceGetModel> list = new ArrayList<>();
        TeachingExperienceGetModel model = new TeachingExperienceGetModel();
        model.setUniversityName("同济大学");
        list.add(model);
        TeachingExperienceGetModel model1 = new TeachingExperienceGetModel();
        model1.setUniversityName("北京理工大学");
        list.add(model1);

        TeachingExperienceAdapter adapter = new TeachingExperienceAdapter(list, mActivity);
        lvJxjl.setAdapter(adapter);

    }

    /*
     * 专业技能
     * */
    private void getProfessionalSkills() {
        // A single professional-skill entry, so this list view shows one row.
        List<ProfessionalSkillsGetModel> list = new ArrayList<>();
        ProfessionalSkillsGetModel model = new ProfessionalSkillsGetModel();
        model.setSkillName("实验室室内操控模拟控台");
        list.add(model);

        ProfessionalSkillsAdpter adpter = new ProfessionalSkillsAdpter(list, mActivity);
        lvZyjn.setAdapter(adpter);
    }

    /*
     * 资质技能
     * */
    private void getQualificationSkills() {
        // Two qualification entries, each carrying only a qualification name.
        List<QualificationSkillsGetModel> list = new ArrayList<>();
        QualificationSkillsGetModel model = new QualificationSkillsGetModel();
        model.setQualificationName("XXX自动化3级工程师");
        list.add(model);

        QualificationSkillsGetModel model1 = new QualificationSkillsGetModel();
        model1.setQualificationName("XXX自动化2级工程师");
        list.add(model1);

        QualificationSkillsAdapter adapter = new QualificationSkillsAdapter(list, mActivity);
        lvZzjn.setAdapter(adapter);
    }
    /*
    * 专利
    * */
    private void getPatentsObtained() {
        // Two patent entries, each carrying only its obtained name, which is the text bound to
        // lvShzl.
        List<Patents0btainedGetModel> list = new ArrayList<>();
        Patents0btainedGetModel model = new Patents0btainedGetModel();
        model.setObtainedName("XXX专利 已认证");
        list.add(model);

        Patents0btainedGetModel model1 = new Patents0btainedGetModel();
        model1.setObtainedName("XXX研究专利 已认证");
        list.add(model1);

        PatentsObtainedAdapter adapter = new PatentsObtainedAdapter(list, mActivity);
        lvShzl.setAdapter(adapter);
    }
}
