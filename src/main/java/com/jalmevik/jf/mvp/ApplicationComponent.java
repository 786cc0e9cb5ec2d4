package com.jalmevik.jf.mvp;

/**
 * 应用级注入器：各个 *PresenterComponent 依赖它（dependencies = ApplicationComponent.class），
 * 由 MyApplication 持有并在 BaseActivity/BaseFragment 中交给 setupComponent。
 */
public interface ApplicationComponent {
}
