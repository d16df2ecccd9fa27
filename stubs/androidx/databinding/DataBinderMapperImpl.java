// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for an app
// and DataBindingUtil instantiates (androidx.databinding:databinding-runtime is not served). It merges the tree's
// generated DataBinderMapperImpl copies, loaded by class name as the library loads feature-module mappers, so a
// copy that is not built yet is skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MAPPERS = {
            "com.calsara.keyboard.DataBinderMapperImpl",
            "com.calsara.keyboard.features.mainApp.DataBinderMapperImpl",
            "com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl",
            "com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl",
            "com.calsara.keyboard.features.mainApp.stickers.DataBinderMapperImpl",
            "com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl",
            "com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl",
            "com.qualeren.keyboard.miviLor.DataBinderMapperImpl",
            "com.qualeren.keyboard.themesButton.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MAPPERS) {
            addMapper(name);
        }
    }

    private void addMapper(String className) {
        Class<?> mapperClass;
        try {
            mapperClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        if (!DataBinderMapper.class.isAssignableFrom(mapperClass)) {
            return;
        }
        try {
            addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("unable to add DataBinderMapper " + className, e);
        }
    }
}
